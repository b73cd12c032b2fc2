/*
 * Hands a click on the feedback screen's confirm control to FeedbackActivity.onClick, with the
 * clicked view unchanged.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.FeedbackActivity;
import com.ft.ydsf.mvp.ui.activity.FeedbackActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ConfirmClickListener extends DebouncingOnClickListener {
    public final FeedbackActivity_ViewBinding binding;
    public final FeedbackActivity target;

    public ConfirmClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Taps in quick succession are filtered by the base class, so one burst of taps reaches the
     * activity once.
     */
    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
