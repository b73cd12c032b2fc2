/*
 * Binds ClassroomListActivity's title TextView from the root view and clears it again on unbind,
 * which can succeed only once.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ViewFinder;

public class ClassroomListActivity_ViewBinding extends MVPActivity_ViewBinding {
  public ClassroomListActivity target;

  @UiThread
  public ClassroomListActivity_ViewBinding(ClassroomListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = ViewFinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassroomListActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws instead of touching the
    // activity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;

    super.unbind();
  }
}
