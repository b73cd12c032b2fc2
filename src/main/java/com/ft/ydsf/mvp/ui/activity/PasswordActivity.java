/*
 * Lets the user set a new password for the mobile number passed in the intent. initData reads
 * mobile and from and attaches a text watcher to the password field; a click on the next view
 * trims the entry, rejects it with a toast if PasswordValidator refuses it, and otherwise posts
 * password and mobile to the reset endpoint. The JSON reply is parsed into a DefaultBean, where
 * status 1 means success and finishes the screen, while other statuses and transport errors go to
 * ErrorHandler.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.bean.DefaultBean;
import com.ft.ydsf.widgets.ShadowContainer;
import com.rxjava.rxlife.RxLife;

import unnamed.ActivityDelegate;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.PasswordTextWatcher;
import unnamed.PasswordValidator;
import unnamed.ToastUtils;

public class PasswordActivity extends MVPActivity<Object> implements ActivityDelegate {
    public TextView tvTitle;
    public EditText etPassword;
    public TextView tvNext;
    public ShadowContainer btnNext;
    /**
     * Stays null when the intent lacks a "mobile" extra.
     */
    public String mobile;
    public int from;
    public String password;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("设置新密码");
        if (getIntent() != null && getIntent().hasExtra("mobile")) {
            mobile = getIntent().getStringExtra("mobile");
        }
        if (getIntent() != null && getIntent().hasExtra("from")) {
            from = getIntent().getIntExtra("from", 0);
        }
        etPassword.addTextChangedListener(textWatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void loadData() {}

    /**
     * A field initializer runs during construction, so the watcher exists before initData attaches
     * it.
     */
    public TextWatcher textWatcher = new PasswordTextWatcher(this);

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Stored in the field because resetPassword reads it rather than taking a
                // parameter.
                password = etPassword.getText().toString().trim();
                if (!PasswordValidator.isValid(password)) {
                    ToastUtils.show("密码格式不正确");
                    return;
                }
                resetPassword();
                break;
        }
    }

    /**
     * ***********************************网络请求方法************************************
     */

    /**
     * 重置密码
     */
    public final void resetPassword() {
        HttpRequest request = HttpClient.post(Url.resetpw);
        request.add("password", password);
        request.add("mobile", mobile);
        request.asString().as(RxLife.asOnMain(this)).subscribe(result -> {
            DefaultBean bean = JsonUtils.fromJson(result, DefaultBean.class);
            // When the parse yields null, nothing is shown.
            if (bean != null) {
                if (bean.getStatus() == 1) {
                    ToastUtils.showWithIcon("修改成功", R.mipmap.ic_toast_finish);
                    if (from == 1) {
                        finish();
                    } else {
                        finish();
                    }

                } else {
                    // Unlike the error callback, this call passes no activity.
                    ErrorHandler.handle(bean.getErrCode(), bean.getMessage());
                }
            }
        }, (OnError) error -> {
            Logger.log("appdev", "errorMsg: " + error.getMessage());
            ErrorHandler.handle(error.getErrCode(), error.getMessage(), this);
        });
    }
}
