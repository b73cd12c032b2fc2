/*
 * Binds the header TextView of a MessageListActivity from its layout as a required view and
 * releases it in unbind, which nulls target first so a repeated unbind throws
 * IllegalStateException before touching the activity again.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ViewFinder;

public class MessageListActivity_ViewBinding extends MVPActivity_ViewBinding {
    public MessageListActivity target;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        super.unbind();
    }
}
