/*
 * Routes a debounced click to ForgetPasswordActivity.onVerifyCodeClick. DebouncingOnClickListener
 * calls doClick only for the first tap until the main looper has run, so a fast double tap asks
 * for one code.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.ForgetPasswordActivity;
import com.ft.ydsf.mvp.ui.activity.ForgetPasswordActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class VerifyCodeClickListener extends DebouncingOnClickListener {
    public final ForgetPasswordActivity_ViewBinding binding;
    public final ForgetPasswordActivity target;

    public VerifyCodeClickListener(ForgetPasswordActivity_ViewBinding binding, ForgetPasswordActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onVerifyCodeClick();
    }
}
