/*
 * Binds SplashActivity's countdown label and clears it on unbind. It implements Unbinder directly
 * because it has no base binding to delegate to.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ft.ydsf.R;

import unnamed.ViewFinder;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View view) {
        this.target = target;

        target.tvTimer = ViewFinder.findRequiredViewAsType(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTimer = null;
    }
}
