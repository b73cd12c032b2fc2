/*
 * Feeds each animated value to the LoadingView as its current tick and redraws it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ft.baselibrary.widget.LoadingView;

/**
 * Moves the spinner on by one spoke at each animation step.
 */
public class TickUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingView view;

    public TickUpdateListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator has to produce Integer values, or this cast fails; invalidate() then
        // redraws with the new tick.
        LoadingView.setTick(view, (Integer) animation.getAnimatedValue());
        view.invalidate();
    }
}
