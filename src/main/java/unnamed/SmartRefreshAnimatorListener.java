/*
 * Passes each animation frame's value to layout.Ca.a with false. The animator must produce Integer
 * values, or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmartRefreshLayout layout;
    public SmartRefreshAnimatorListener(SmartRefreshLayout layout){
        this.layout = layout;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.Ca.a((Integer) animation.getAnimatedValue(),false);
    }
}
