/*
 * Binds AboutActivity's views. The constructor looks up the title and phone TextViews and writes
 * them into the activity's public fields, then finds the three clickable rows and attaches a
 * listener built with this binding and the activity to each. unbind undoes all of this and then
 * defers to the superclass.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.AboutAgreementClickListener;
import unnamed.AboutCustomerClickListener;
import unnamed.AboutPrivacyClickListener;
import unnamed.ViewFinder;

public class AboutActivity_ViewBinding extends MVPActivity_ViewBinding {

  public AboutActivity target;

  public View layoutCustomer;

  public View layoutAgreement;

  public View layoutPrivacy;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View view) {
    super(target, view);
    this.target = target;

    // The string argument names the field or method that needs the view, so a missing id can be
    // reported against it.
    target.tvTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTel = ViewFinder.findRequiredViewAsType(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    layoutCustomer = ViewFinder.findRequiredView(view, R.id.layout_customer, "method 'onClick'");
    layoutCustomer.setOnClickListener(new AboutCustomerClickListener(this, target));
    layoutAgreement = ViewFinder.findRequiredView(view, R.id.layout_agreement, "method 'onClick'");
    layoutAgreement.setOnClickListener(new AboutAgreementClickListener(this, target));
    layoutPrivacy = ViewFinder.findRequiredView(view, R.id.layout_privacy, "method 'onClick'");
    layoutPrivacy.setOnClickListener(new AboutPrivacyClickListener(this, target));
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target below makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTel = null;

    // Listeners are detached before the row references are dropped, so the views no longer hold
    // the listeners that were built with the activity.
    layoutCustomer.setOnClickListener(null);
    layoutCustomer = null;
    layoutAgreement.setOnClickListener(null);
    layoutAgreement = null;
    layoutPrivacy.setOnClickListener(null);
    layoutPrivacy = null;

    // The superclass unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
