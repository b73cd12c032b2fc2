/*
 * Keeps the view's cityAnimating flag true from an animation's start to its end. A cancelled
 * animation still clears it, since onAnimationEnd follows onAnimationCancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ft.citylibrary.FilterRegionView;

/**
 * The city panel ignores new slides while one is running.
 */
public class CityPanelAnimatorListener extends AnimatorListenerAdapter {
    public final FilterRegionView view;

    public CityPanelAnimatorListener(FilterRegionView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.cityAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.cityAnimating = false;
    }
}
