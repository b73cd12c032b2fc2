/*
 * Binds LoginActivity's inputs, title texts and mode region from a root view, and wires click
 * listeners for the agreement, login, mode-switch and forgot-password views. The superclass
 * binding runs first in the constructor and last in unbind, so the base activity's bindings
 * surround these. Clickable views are kept in fields so unbind can remove their listeners; a
 * second unbind throws.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ViewFinder;
import unnamed.AgreementClickListener;
import unnamed.LoginClickListener;
import unnamed.VipClickListener;
import unnamed.ForgetClickListener;

public class LoginActivity_ViewBinding extends MVPActivity_ViewBinding {
  /**
   * Typed as LoginActivity for this class's own fields; null after unbind.
   */
  public LoginActivity target;

  public View agreementView;

  public View loginView;

  public View vipView;

  public View forgetView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = ViewFinder.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new AgreementClickListener(this, target));
    target.etMobile = ViewFinder.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = ViewFinder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onClick'");
    target.ivLogin = ViewFinder.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    loginView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    target.tvLoginTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClick'");
    target.tvVip = ViewFinder.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new VipClickListener(this, target));
    // Bound as a plain View, since only its visibility is used, as the login mode flag.
    target.layoutMobileRegion = ViewFinder.findRequiredView(source, R.id.layout_mobile_region, "field 'layoutMobileRegion'");
    // The forgot-password view gets a listener but no activity field.
    view = ViewFinder.findRequiredView(source, R.id.tv_btn_forget, "method 'onClick'");
    forgetView = view;
    view.setOnClickListener(new ForgetClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Checked before anything is cleared, so a repeated call fails without touching the superclass
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.etMobile = null;
    target.etPassword = null;
    target.ivLogin = null;
    target.tvLoginTitle = null;
    target.tvVip = null;
    target.layoutMobileRegion = null;

    agreementView.setOnClickListener(null);
    agreementView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;

    // Called last, so the base bindings are released after this class's own.
    super.unbind();
  }
}
