/*
 * Binds the header TextView of a NewsListActivity as a required view and, in unbind, clears target
 * before nulling the field so that a repeated unbind throws IllegalStateException instead of
 * running twice.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ViewFinder;

public class NewsListActivity_ViewBinding extends MVPActivity_ViewBinding {
    public NewsListActivity target;

    @UiThread
    public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        super.unbind();
    }
}
