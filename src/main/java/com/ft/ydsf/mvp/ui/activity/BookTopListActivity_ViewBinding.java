/*
 * Connects BookTopListActivity's title view when constructed and clears it in unbind. tvTitle is
 * usable only between those two calls.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ViewFinder;

public class BookTopListActivity_ViewBinding extends MVPActivity_ViewBinding {
    /**
     * A non-null value means the binding is live; unbind sets it to null.
     */
    public BookTopListActivity target;

    @UiThread
    public BookTopListActivity_ViewBinding(BookTopListActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup, so activity_refresh_list must provide a tv_title view that is a
        // TextView.
        target.tvTitle =  ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    /**
     * A second call throws, since target is cleared on the first.
     */
    @Override
    public void unbind() {
        BookTopListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled before the field is cleared, so a repeated unbind sees null and throws.
            this.target = null;
            target.tvTitle = null;

            super.unbind();
        }
    }
}
