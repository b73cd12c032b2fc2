/*
 * First step of a password reset: the user enters a mobile number, requests an SMS code, enters
 * the code, and a server check then opens PasswordActivity with the number and the "from" extra.
 * The number is captured when the code is requested, and Next refuses to proceed if the input has
 * changed since then, so a code always belongs to the number it is checked against. A 60-second
 * timer updates the code button once per second through the static accessor, and is cancelled on
 * failure and on destroy.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.bean.DefaultBean;
import com.ft.ydsf.bean.StateBean;
import com.ft.ydsf.widgets.ShadowContainer;
import com.rxjava.rxlife.RxLife;

import unnamed.ActivityDelegate;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.InputTextWatcher;
import unnamed.VerifyCountDownTimer;
import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.PasswordValidator;
import unnamed.ToastUtils;

public class ForgetPasswordActivity extends MVPActivity<Object> implements ActivityDelegate {

    public ShadowContainer btnNext;
    public EditText etMobile, etCode;
    public TextView tvTitle, tvVerifyCode, tvNext;
    public CountDownTimer countDownTimer;

    /**
     * mobile is set only by onVerifyCodeClick. verifyNo first holds the server's data and is then
     * replaced by the user's input when Next is tapped.
     */
    public String mobile, verifyNo;

    /**
     * Stays 0 unless the launching intent carries "from"; it is passed on to PasswordActivity
     * unchanged.
     */
    public int from;

    // Static accessor for the countdown timer class
    public static void updateVerifyCodeButton(ForgetPasswordActivity activity, boolean enable, long time) {
        activity.updateVerifyCodeButton(enable, time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("忘记密码");

        if (getIntent() != null && getIntent().hasExtra("from")) {
            from = getIntent().getIntExtra("from", 0);
        }

        etMobile.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);

        // 60,000 ms in total with a tick every 1,000 ms, which gives the countdown from 60 seconds
        // in updateVerifyCodeButton.
        countDownTimer = new VerifyCountDownTimer(this, 60 * 1000L, 1000L);
    }

    @Override
    public void initListener() {

    }

    /**
     * Field initializers run during construction, before initData, so this watcher already exists
     * when it is added to both inputs.
     */
    public TextWatcher textWatcher = new InputTextWatcher(this);

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_next:
                verifyNo = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(verifyNo)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }

                String current = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(current)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }

                // If no code was requested, mobile is still null and equals returns false, so this
                // toast also covers that case.
                if (!current.equals(mobile)) {
                    ToastUtils.show("手机号发生变化，请重新获取验证码");
                    return;
                }

                checkVerifyCode();
                break;
            default:
                break;
        }
    }

    public void onVerifyCodeClick() {
        mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入手机号");
            return;
        }

        if (!PasswordValidator.isMobile(mobile)) {
            ToastUtils.show("手机号格式不正确");
            return;
        }

        // The timer starts only when the reply has status 1. A reply that fails to parse does
        // nothing, and the button stays enabled.
        HttpClient.post(Url.verifyNo).add("type", 2)
                .add("mobile", mobile)
                .asString().as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    DefaultBean bean = JsonUtils.fromJson(s, DefaultBean.class);
                    if (bean != null) {
                        if (bean.getStatus() == 1) {
                            countDownTimer.start();
                            verifyNo = (String) bean.getData();
                        } else {
                            cancelCountDown();
                            ErrorHandler.handle(bean.getErrCode(), bean.getMessage());
                        }
                    }
                }, (OnError) error -> {
                    Logger.log("tobin", "errorMsg: " + error.getMessage());
                    cancelCountDown();
                    ErrorHandler.handle(error.getErrCode(), error.getMessage(), this);
                });
    }

    /**
     * Divides the remaining time down to whole seconds and pads single digits; for example, 9,500
     * ms gives "09s…" and 45,000 ms gives "45s…". Enabling restores the original label and color.
     */
    public final void updateVerifyCodeButton(boolean enable, long time) {
        if (enable) {
            tvVerifyCode.setText("获取验证码");
            tvVerifyCode.setEnabled(true);
            tvVerifyCode.setTextColor(Color.parseColor("#38C7A7"));
        } else {
            long seconds = time / 1000;
            if (seconds < 10) {
                tvVerifyCode.setText("0" + seconds + "s后重新获取");
            } else {
                tvVerifyCode.setText(seconds + "s后重新获取");
            }
            tvVerifyCode.setTextColor(Color.parseColor("#999999"));
            tvVerifyCode.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops further ticks after destroy, since the timer would otherwise keep calling back
        // into this activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Calls onFinish itself before cancel, because CountDownTimer.cancel does not invoke onFinish;
     * this puts the button into its end state at once.
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    /**
     * Sends the mobile captured at request time, which onClick has already checked against the
     * current input. State 1 opens PasswordActivity and finishes this screen; any other state only
     * shows a toast.
     */
    public final void checkVerifyCode() {
        HttpClient.post(Url.verifyNoCheck).add("type", 2)
                .add("mobile", mobile)
                .add("verifyNo", verifyNo)
                .asObject(StateBean.class).as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    if (bean.getState() == 1) {
                        Intent intent = new Intent(this, PasswordActivity.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("from", from);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.show("验证码错误");
                    }
                }, (OnError) error -> {
                    Logger.log("tobin", "errorMsg: " + error.getMessage());
                    ErrorHandler.handle(error.getErrCode(), error.getMessage(), this);
                });
    }
}
