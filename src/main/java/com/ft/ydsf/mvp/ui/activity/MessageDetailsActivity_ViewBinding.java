/*
 * Binds the title, time and body TextViews of the message detail layout into a
 * MessageDetailsActivity's public fields and clears them again in unbind; each lookup is a
 * required one keyed by view id, with the quoted field name passed for the error text.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ViewFinder;

public class MessageDetailsActivity_ViewBinding extends MVPActivity_ViewBinding {
    public MessageDetailsActivity target;

    @UiThread
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDes = ViewFinder.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageDetailsActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvDes = null;

        super.unbind();
    }
}
