/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up four
 * required views by id and writes them straight into the fragment's fields. It also attaches click
 * listeners to two more views, and each listener is given both this binding and the fragment.
 * unbind reverses all of this and may run only once per binding, because a second call finds
 * target already null and throws. The fragment can use the bound fields only between construction
 * and unbind, and construction is marked for the UI thread.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ft.ydsf.R;
import com.ft.ydsf.widgets.HomeClassroomView;
import com.ft.ydsf.widgets.ImageBannerView;

import unnamed.HomeMessageClickListener;
import unnamed.HomeNewsMoreClickListener;
import unnamed.ViewFinder;

/**
 * Binds the four content views of HomeFragment; tv_news_more and iv_message go to its onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value also marks a binding that is already released.
     */
    public HomeFragment target;

    /**
     * The two clickable views are kept so that unbind can detach the listeners set on them.
     */
    public View viewNewsMore;
    public View viewMessage;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.bannerView = ViewFinder.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ImageBannerView.class);
        target.classroomView = ViewFinder.findRequiredViewAsType(source, R.id.classroomView, "field 'classroomView'", HomeClassroomView.class);
        target.layoutRead = ViewFinder.findRequiredViewAsType(source, R.id.layout_read, "field 'layoutRead'", LinearLayout.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        viewNewsMore = ViewFinder.findRequiredView(source, R.id.tv_news_more, "method 'onClick'");
        viewNewsMore.setOnClickListener(new HomeNewsMoreClickListener(this, target));
        viewMessage = ViewFinder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
        viewMessage.setOnClickListener(new HomeMessageClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // The target is read into a local and checked before anything is cleared, so a repeated
        // unbind fails here instead of reaching the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
        target.classroomView = null;
        target.layoutRead = null;
        target.recyclerView = null;

        // Listeners are removed before the references are dropped, so the views no longer point at
        // listeners that hold the fragment.
        viewNewsMore.setOnClickListener(null);
        viewNewsMore = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
    }
}
