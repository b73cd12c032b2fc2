/*
 * Connects BookRecommendFragment to its layout through the butterknife Unbinder contract. The
 * constructor writes five view references into the fragment's public fields and routes clicks on
 * four shortcut views to the fragment's onClick. unbind reverses both steps: it nulls the fragment
 * fields, removes the click listeners and clears the references kept here.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ft.ydsf.R;
import com.ft.ydsf.widgets.ImageBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewFinder;

public class BookRecommendFragment_ViewBinding implements Unbinder {
  public BookRecommendFragment target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  public View scanView;

  public View bookBorrowView;

  public View appointmentView;

  public View collectionView;

  /**
   * Must run before the fragment's initView, which uses every field assigned here.
   */
  @UiThread
  public BookRecommendFragment_ViewBinding(final BookRecommendFragment target, View source) {
    this.target = target;

    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bannerView = ViewFinder.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ImageBannerView.class);
    target.recyclerViewTop = ViewFinder.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerViewNew = ViewFinder.findRequiredViewAsType(source, R.id.recyclerViewNew, "field 'recyclerViewNew'", RecyclerView.class);
    target.recyclerViewHot = ViewFinder.findRequiredViewAsType(source, R.id.recyclerViewHot, "field 'recyclerViewHot'", RecyclerView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    scanView = view;
    // Each of the four listeners passes the clicked view along, and onClick tells them apart by
    // id.
    view.setOnClickListener(clicked -> target.onClick(clicked));
    view = ViewFinder.findRequiredView(source, R.id.tv_book_borrow, "method 'onClick'");
    bookBorrowView = view;
    view.setOnClickListener(clicked -> target.onClick(clicked));
    view = ViewFinder.findRequiredView(source, R.id.tv_appointment, "method 'onClick'");
    appointmentView = view;
    view.setOnClickListener(clicked -> target.onClick(clicked));
    view = ViewFinder.findRequiredView(source, R.id.tv_collection, "method 'onClick'");
    collectionView = view;
    view.setOnClickListener(clicked -> target.onClick(clicked));
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRecommendFragment target = this.target;
    // The first call clears target, so a second unbind throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.bannerView = null;
    target.recyclerViewTop = null;
    target.recyclerViewNew = null;
    target.recyclerViewHot = null;

    scanView.setOnClickListener(null);
    scanView = null;
    bookBorrowView.setOnClickListener(null);
    bookBorrowView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
  }
}
