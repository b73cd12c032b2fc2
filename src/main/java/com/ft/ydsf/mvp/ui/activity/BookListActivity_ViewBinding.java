/*
 * Connects BookListActivity's title view when constructed and clears it again in unbind. The
 * activity's only bound field, tvTitle, is usable between those two calls.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ViewFinder;

public class BookListActivity_ViewBinding extends MVPActivity_ViewBinding {
    /**
     * A non-null value means the binding is live; unbind sets it to null.
     */
    public BookListActivity target;

    @UiThread
    public BookListActivity_ViewBinding(BookListActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup, so the layout must contain a tv_title view that is a TextView.
        target.tvTitle =  ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    /**
     * Calling this a second time throws, because target is nulled on the first call.
     */
    @Override
    public void unbind() {
        BookListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled before the field is cleared, so any later call sees null and throws.
            this.target = null;
            target.tvTitle = null;

            super.unbind();
        }
    }
}
