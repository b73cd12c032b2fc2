/*
 * Connects ForgetPasswordActivity to its inflated layout. The constructor assigns the title, the
 * two inputs, the Next and code views and the shadow container to the activity's fields, and
 * attaches click listeners to Next and to the code view. The binding keeps its own references to
 * the clickable views so that unbind can detach their listeners after it nulls the activity's
 * fields. unbind may run only once.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;
import com.ft.ydsf.widgets.ShadowContainer;

import unnamed.NextClickListener;
import unnamed.VerifyCodeClickListener;
import unnamed.ViewFinder;

public class ForgetPasswordActivity_ViewBinding extends MVPActivity_ViewBinding {
    public ForgetPasswordActivity target;

    public View tvNextView;
    public View tvVerifyCodeView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etMobile = ViewFinder.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etCode = ViewFinder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Looked up once for both the field and the listener; the description strings name the
        // click methods for lookup errors.
        View view = ViewFinder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = ViewFinder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new NextClickListener(this, target));
        view = ViewFinder.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode' and method 'onVerifyCodeClick'");
        target.tvVerifyCode = ViewFinder.castView(view, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
        tvVerifyCodeView = view;
        view.setOnClickListener(new VerifyCodeClickListener(this, target));
        // Only assigned to a field; no listener is attached here.
        target.btnNext = ViewFinder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ShadowContainer.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;

        if (target == null) {
            // A repeated unbind ends here because target was nulled the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvTitle = null;
        target.etMobile = null;
        target.etCode = null;
        target.tvNext = null;
        target.tvVerifyCode = null;
        target.btnNext = null;

        // Detached through the stored view references, since the activity's fields are already
        // null at this point.
        tvNextView.setOnClickListener(null);
        tvNextView = null;

        tvVerifyCodeView.setOnClickListener(null);
        tvVerifyCodeView = null;

        super.unbind();
    }
}
