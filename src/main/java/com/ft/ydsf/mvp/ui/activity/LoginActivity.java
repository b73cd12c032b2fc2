/*
 * Handles sign-in by phone number or member code plus password, once the user has ticked the
 * agreement text. initView attaches one shared text watcher to both inputs and builds the
 * agreement line from two clickable spans. onClick switches between the two modes by showing or
 * hiding layoutMobileRegion, checks the input and consent, then calls requestLogin. requestLogin
 * reads that same visibility to choose the request field and acts on the returned login state.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.bean.UserBean;
import com.rxjava.rxlife.RxLife;

import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.ActivityDelegate;
import unnamed.UserSession;
import unnamed.ErrorHandler;
import unnamed.LoginTextWatcher;
import unnamed.UserAgreementSpan;
import unnamed.PrivacyPolicySpan;
import unnamed.Logger;
import unnamed.PasswordValidator;
import unnamed.ToastUtils;

public class LoginActivity extends MVPActivity<Object> implements ActivityDelegate {

    public TextView tvAgreement;
    public EditText etMobile, etPassword;
    public ImageView ivLogin;
    public TextView tvLoginTitle;
    public TextView tvVip;

    /**
     * Trimmed text from etMobile, set on each login tap before requestLogin runs.
     */
    public String account;

    /**
     * Its visibility is the mode flag: visible means phone login, gone means member-code login.
     */
    public View layoutMobileRegion;
    /**
     * One watcher instance serves both input fields.
     */
    public TextWatcher textWatcher = new LoginTextWatcher(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etMobile.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        //用户协议部分添加协议文字点击事件
        SpannableString spanUser = new SpannableString("《用户协议》");
        // Each span covers the whole bracketed text, from 0 to its length, so a tap anywhere on it
        // reaches the span.
        spanUser.setSpan(new UserAgreementSpan(this), 0, spanUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.append(spanUser);
        tvAgreement.append(new SpannableString("和"));

        //隐私政策部分添加协议文字点击事件
        SpannableString spanPrivacy = new SpannableString("《隐私政策》");
        spanPrivacy.setSpan(new PrivacyPolicySpan(this), 0, spanPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.append(spanPrivacy);
        //注意，此处必须调用此方法，否则文字没有点击事件
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login:
                // The phone format check runs only in phone mode; a member code passes through
                // unchecked.
                ErrorHandler.hideSoftInput(this);
                account = etMobile.getText().toString().trim();
                if (layoutMobileRegion.getVisibility() == View.VISIBLE && !PasswordValidator.isMobile(account)) {
                    ToastUtils.show("手机号格式不正确");
                    return;
                }
                // The agreement text's selected state acts as a consent checkbox, toggled by
                // tapping it (the tv_agreement case below).
                if (!tvAgreement.isSelected()) {
                    ToastUtils.show("请先勾选隐私政策");
                    return;
                }
                requestLogin();
                break;
            case R.id.tv_agreement:
                tvAgreement.setSelected(!tvAgreement.isSelected());
                break;
            case R.id.tv_btn_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_vip:
                // Switching mode clears the typed account, so a phone number is not sent as a
                // member code or the reverse.
                etMobile.getText().clear();
                if (layoutMobileRegion.getVisibility() == View.VISIBLE) {
                    layoutMobileRegion.setVisibility(View.GONE);
                    tvLoginTitle.setText("会员号登录");
                    etMobile.setHint("请输入会员号");
                    tvVip.setText("手机号登录");
                } else {
                    layoutMobileRegion.setVisibility(View.VISIBLE);
                    tvLoginTitle.setText("手机号登录");
                    etMobile.setHint("请输入手机号");
                    tvVip.setText("会员号登录");
                }
                break;
        }
    }

    /**
     * Posts the account under mobile or memberCode, chosen by the same visibility check as
     * onClick, plus the trimmed password, and parses the reply as a UserBean. RxLife.asOnMain
     * delivers results on the main thread and ties the subscription to this activity's lifecycle.
     */
    public final void requestLogin() {
        HttpRequest request = HttpClient.post(Url.login);
        if (layoutMobileRegion.getVisibility() == View.VISIBLE) {
            request.add("mobile", account);
        } else {
            request.add("memberCode", account);
        }
        request.add("password", etPassword.getText().toString().trim());
        request.asObject(UserBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(user -> {
                    // States 1 and 2 share one message; a state outside 0 to 3 gets no response on
                    // screen.
                    switch (user.getLoginState()) {
                        case 0:
                            //登录成功
                            UserSession.saveUser(user);
                            ErrorHandler.onLoginSuccess(this);
                            break;
                        case 1:
                        case 2:
                            //手机号或密码错误
                            ToastUtils.show("手机号/密码输入错误，请检查后重新输入");
                            break;
                        case 3:
                            //会员号期限到期
                            ToastUtils.show("尊敬的会员您好，您的会员已到期，如需再次登录，请联系店员!");
                            break;
                    }
                }, (OnError) error -> {
                    // Failures are logged with their message, then the error code and message are
                    // passed to ErrorHandler.handle along with this activity.
                    Logger.log("dev", "errorMsg: " + error.getMessage());
                    ErrorHandler.handle(error.getErrCode(), error.getMessage(), this);
                });
    }
}
