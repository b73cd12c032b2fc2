/*
 * Binds TestFragment's views from an inflated layout, wires two click targets, and clears them
 * again. The constructor looks up each view by id, stores it in the fragment's public fields, and
 * attaches click listeners that receive both this binding and the fragment. unbind reverses this
 * and may run only once.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ft.ydsf.R;
import com.ft.ydsf.widgets.BGAFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.BookDetailsClickListener;
import unnamed.MoreClickListener;
import unnamed.ViewFinder;

public class TestFragment_ViewBinding implements Unbinder {
    public TestFragment target;

    /**
     * Kept so unbind can detach the listeners from these views after the fragment fields are
     * cleared.
     */
    public View ivMoreView;
    public View tvBookDetailsView;

    @UiThread
    public TestFragment_ViewBinding(final TestFragment target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = ViewFinder.findViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.recyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mBGAFlowLayout = ViewFinder.findViewAsType(source, R.id.mBGAFlowLayout, "field 'mBGAFlowLayout'", BGAFlowLayout.class);
        target.layoutFilter = ViewFinder.findView(source, R.id.layout_filter, "field 'layoutFilter'");
        // The same local is reused for both clickable views; each one is saved to its field before
        // the local is overwritten.
        view = ViewFinder.findView(source, R.id.iv_more, "method 'onClick'");
        ivMoreView = view;
        view.setOnClickListener(new MoreClickListener(this, target));
        view = ViewFinder.findView(source, R.id.tv_book_details, "method 'onClick'");
        tvBookDetailsView = view;
        view.setOnClickListener(new BookDetailsClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        TestFragment target = this.target;
        // A second unbind fails here, because target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.mBGAFlowLayout = null;
        target.layoutFilter = null;

        // Detaching the listeners drops their references to this binding and the fragment.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvBookDetailsView.setOnClickListener(null);
        tvBookDetailsView = null;
    }
}
