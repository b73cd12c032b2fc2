/*
 * Keeps the view's areaAnimating flag true from an animation's start to its end. A cancelled
 * animation clears it too, because Animator calls onAnimationEnd after onAnimationCancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ft.citylibrary.FilterRegionView;

/**
 * The area panel ignores new slides while one is running.
 */
public class AreaPanelAnimatorListener extends AnimatorListenerAdapter {
    public final FilterRegionView view;

    public AreaPanelAnimatorListener(FilterRegionView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.areaAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.areaAnimating = false;
    }
}
