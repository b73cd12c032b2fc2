/*
 * Wires the back button of an MVPActivity. The constructor looks up the back view in the source
 * layout and gives it a click listener. Unbind removes that listener and clears the target, and it
 * may run only once.
 */
package com.ft.ydsf.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ft.ydsf.R;

import unnamed.BackClickListener;

public class MVPActivity_ViewBinding implements Unbinder {

    public MVPActivity target;
    public View backView;

    @UiThread
    public MVPActivity_ViewBinding(final MVPActivity target, View source) {
        this.target = target;
        View view;
        view = source.findViewById(R.id.iv_back);
        // The back view is optional: if the layout has none, nothing is bound and unbind skips it.
        if (null != view) {
            backView = view;
            view.setOnClickListener(new BackClickListener(this, target));
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MVPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        if (null != backView) {
            backView.setOnClickListener(null);
            backView = null;
        }
    }

}
