/*
 * Binds the title, password field, next TextView and next button container of a PasswordActivity
 * and wires the next view's clicks to a PasswordClickListener holding this binding and the
 * activity. unbind nulls the fields and also removes that click listener, which is why the clicked
 * view is kept in nextView.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;
import com.ft.ydsf.widgets.ShadowContainer;

import unnamed.PasswordClickListener;
import unnamed.ViewFinder;

public class PasswordActivity_ViewBinding extends MVPActivity_ViewBinding {
    public PasswordActivity target;

    public View nextView;

    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPassword = ViewFinder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        View view;
        // The next view is found once and used twice, cast into tvNext and kept as the click
        // source, so its error text names both the field and the method.
        view = ViewFinder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = ViewFinder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new PasswordClickListener(this, target));
        target.btnNext = ViewFinder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ShadowContainer.class);
    }

    @Override
    public void unbind() {
        PasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPassword = null;
        target.tvNext = null;
        target.btnNext = null;

        nextView.setOnClickListener(null);
        nextView = null;

        super.unbind();
    }
}
