/*
 * Looks up the RecyclerView in an inflated layout, stores it in KeywordListFragment's public
 * recyclerView field, and clears it again on unbind.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ft.ydsf.R;

import unnamed.ViewFinder;

public class KeywordListFragment_ViewBinding implements Unbinder {
    public KeywordListFragment target;

    @UiThread
    public KeywordListFragment_ViewBinding(KeywordListFragment target, View source) {
        this.target = target;

        // initView calls methods on recyclerView, so this lookup must have run before it.
        target.recyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeywordListFragment target = this.target;
        // Because target is nulled below, a second unbind fails fast here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
