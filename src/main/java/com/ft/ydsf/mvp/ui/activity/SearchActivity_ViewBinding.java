/*
 * Binds SearchActivity's search field and attaches click listeners to the cancel and clear views.
 * Each listener receives both this binding and the activity, and unbind undoes all of it.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ClearClickListener;
import unnamed.TvCancelClickListener;
import unnamed.ViewFinder;

public class SearchActivity_ViewBinding extends MVPActivity_ViewBinding {
    public SearchActivity target;

    public View cancelView;

    public View clearView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View view) {
        super(target, view);
        this.target = target;

        target.etSearch = ViewFinder.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        cancelView = ViewFinder.findRequiredView(view, R.id.tv_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new TvCancelClickListener(this,target));
        clearView = ViewFinder.findRequiredView(view, R.id.iv_clear, "method 'onClick'");
        clearView.setOnClickListener(new ClearClickListener(this,target));
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind finds target already null and throws, so a binding can be released only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;

        // Each listener is detached before its view reference is dropped, and the base class
        // unbinds last.
        cancelView.setOnClickListener(null);
        cancelView = null;
        clearView.setOnClickListener(null);
        clearView = null;

        super.unbind();
    }
}
