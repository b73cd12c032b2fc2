/*
 * Looks up the RecyclerView and SmartRefreshLayout in the inflated refresh-list layout and assigns
 * them to NewsListFragment's public fields, which initView then dereferences; unbind sets both
 * back to null.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ft.ydsf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewFinder;

public class NewsListFragment_ViewBinding implements Unbinder {
    public NewsListFragment target;

    @UiThread
    public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
        this.target = target;

        target.recyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListFragment target = this.target;
        // Because target is nulled first, a repeated unbind throws instead of touching the
        // fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
