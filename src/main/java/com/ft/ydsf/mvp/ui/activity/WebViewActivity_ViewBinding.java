/*
 * Wires WebViewActivity's title and right-hand views from a layout and attaches click listeners to
 * the right view and the back button, keeping both views so unbind can detach them. Each listener
 * is given this binding and the target activity.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ft.ydsf.R;

import unnamed.ViewFinder;
import unnamed.WebViewBackClickListener;
import unnamed.WebViewRightClickListener;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  public View viewTvRight;

  public View viewIvBack;

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both purposes: the same view is cast into tvRight and gets the click
    // listener.
    view = ViewFinder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClick'");
    target.tvRight = ViewFinder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new WebViewRightClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new WebViewBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws. It nulls
    // the fields, then removes both listeners so the views no longer point back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
