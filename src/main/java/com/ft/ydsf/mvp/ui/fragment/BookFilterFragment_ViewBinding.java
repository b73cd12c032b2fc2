/*
 * Created for a BookFilterFragment and its root view. The constructor finds each view by id,
 * stores it in the fragment's fields and hooks three click targets to onClick; unbind nulls those
 * fields and removes the listeners. blankView has no fragment field, so this class is the only
 * holder of it.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ft.ydsf.R;
import com.ft.ydsf.widgets.BGAFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewFinder;

/**
 * Binds the views of BookFilterFragment and sends clicks on the blank area, the "more" arrow and
 * the age label to its onClick.
 */
public class BookFilterFragment_ViewBinding implements Unbinder {
  public BookFilterFragment target;

  /**
   * The click views are kept here rather than read back from the fragment, because unbind nulls
   * the fragment's fields before it removes the listeners.
   */
  public View blankView;

  public View moreView;

  public View secondView;

  @UiThread
  public BookFilterFragment_ViewBinding(final BookFilterFragment target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mBGAFlowLayout = ViewFinder.findRequiredViewAsType(source, R.id.mBGAFlowLayout, "field 'mBGAFlowLayout'", BGAFlowLayout.class);
    target.mBGAFlowLayoutAll = ViewFinder.findRequiredViewAsType(source, R.id.mBGAFlowLayoutAll, "field 'mBGAFlowLayoutAll'", BGAFlowLayout.class);
    target.layoutFilter = ViewFinder.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter'");
    target.layoutFilterAll = ViewFinder.findRequiredView(source, R.id.layout_filter_all, "field 'layoutFilterAll'");
    // One view variable is reused for each click target: it is looked up, cast into the fragment
    // field where there is one, saved here, and given a listener that forwards to target.onClick.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = ViewFinder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    // The lambda captures the constructor parameter, not the field, so it keeps forwarding to the
    // fragment until unbind removes it.
    view.setOnClickListener(clicked -> target.onClick(clicked));
    view = ViewFinder.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onClick'");
    target.tvSecond = ViewFinder.castView(view, R.id.tv_second, "field 'tvSecond'", TextView.class);
    secondView = view;
    view.setOnClickListener(clicked -> target.onClick(clicked));
    view = ViewFinder.findRequiredView(source, R.id.view_blank, "method 'onClick'");
    blankView = view;
    view.setOnClickListener(clicked -> target.onClick(clicked));
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFilterFragment target = this.target;
    // A second call finds target already null and throws, so each binding is undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mBGAFlowLayout = null;
    target.mBGAFlowLayoutAll = null;
    target.layoutFilter = null;
    target.layoutFilterAll = null;
    target.ivMore = null;
    target.tvSecond = null;

    moreView.setOnClickListener(null);
    moreView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    blankView.setOnClickListener(null);
    blankView = null;
  }
}
