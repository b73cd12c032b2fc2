/*
 * Binds ImageLocalAllActivity's views from a root view and wires click listeners for the title,
 * count, preview and back views. The constructor fills the activity's view fields and keeps each
 * clickable view so unbind can detach its listener. unbind then nulls the activity's fields and
 * its own references. A binding can be unbound only once; a second call throws.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ft.ydsf.R;

import unnamed.ViewFinder;
import unnamed.TitleClickListener;
import unnamed.CountClickListener;
import unnamed.PreviewClickListener;
import unnamed.BackClickListener;

public class ImageLocalAllActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public ImageLocalAllActivity target;

  public View titleView;

  public View countView;

  public View previewView;

  public View backView;

  @UiThread
  public ImageLocalAllActivity_ViewBinding(final ImageLocalAllActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewBucket = ViewFinder.findRequiredViewAsType(source, R.id.recycler_bucket, "field 'mRecyclerViewBucket'", RecyclerView.class);
    // The title view is both stored in an activity field and made clickable, so it is also kept in
    // titleView for unbind.
    view = ViewFinder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onTitleClick'");
    target.tvTitle = ViewFinder.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new TitleClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
    target.tvCount = ViewFinder.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    countView = view;
    view.setOnClickListener(new CountClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = ViewFinder.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    previewView = view;
    view.setOnClickListener(new PreviewClickListener(this, target));
    // The back view only gets a listener and has no activity field.
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLocalAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewBucket = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvPreview = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that point at this binding and the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    countView.setOnClickListener(null);
    countView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
