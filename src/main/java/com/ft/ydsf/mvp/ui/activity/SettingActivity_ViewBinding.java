/*
 * Binds SettingActivity's title and cache labels and attaches one click listener to each of five
 * tappable views: logout, security, clear cache, feedback and about. Each listener receives this
 * binding and the activity, and unbind releases all of them.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.AboutUsClickListener;
import unnamed.ClearCacheClickListener;
import unnamed.FeedbackClickListener;
import unnamed.LogoutClickListener;
import unnamed.SecurityClickListener;
import unnamed.ViewFinder;

public class SettingActivity_ViewBinding extends MVPActivity_ViewBinding {
    /**
     * Held until unbind; a null value marks the binding as already released.
     */
    public SettingActivity target;

    public View logoutView;

    public View securityView;

    public View clearView;

    public View feedbackView;

    public View aboutUsView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View view) {
        super(target, view);
        this.target = target;

        // initView writes to both of these fields, so they must be set before it runs.
        target.tvTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCache = ViewFinder.findRequiredViewAsType(view, R.id.tv_cache, "field 'tvCache'", TextView.class);
        logoutView = ViewFinder.findRequiredView(view, R.id.tv_logout, "method 'onClick'");
        logoutView.setOnClickListener(new LogoutClickListener(this,target));
        securityView = ViewFinder.findRequiredView(view, R.id.layout_security, "method 'onClick'");
        securityView.setOnClickListener(new SecurityClickListener(this,target));
        clearView = ViewFinder.findRequiredView(view, R.id.layout_clear, "method 'onClick'");
        clearView.setOnClickListener(new ClearCacheClickListener(this,target));
        feedbackView = ViewFinder.findRequiredView(view, R.id.layout_feedback, "method 'onClick'");
        feedbackView.setOnClickListener(new FeedbackClickListener(this,target));
        aboutUsView = ViewFinder.findRequiredView(view, R.id.layout_about_us, "method 'onClick'");
        aboutUsView.setOnClickListener(new AboutUsClickListener(this,target));
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvCache = null;

        // Each listener is detached before its view reference is dropped. super.unbind runs last,
        // after this class's own fields are cleared.
        logoutView.setOnClickListener(null);
        logoutView = null;
        securityView.setOnClickListener(null);
        securityView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;

        super.unbind();
    }
}
