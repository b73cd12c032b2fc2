/*
 * Launch screen that collects an optional push payload, runs a countdown and then sends the user
 * on. extraMap can come from the launching intent, from onNewIntent, or from onSysNoticeOpened as
 * JSON, and it is passed on to the main screen. navigateNext sends a user who has not yet accepted
 * the agreement to AgreementTipActivity with request code 1. Acceptance stores the flag and calls
 * navigateNext again, which then opens login when no token is stored and the main screen
 * otherwise.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.ft.ydsf.R;

import java.util.Map;

import unnamed.ErrorHandler;
import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.SplashCountDownTimer;
import unnamed.StatusBarConfig;
import unnamed.StatusBarUtils;
import unnamed.UserSession;

public class SplashActivity extends AndroidPopupActivity {
    public TextView tvTimer;
    /**
     * Null unless a payload arrives; each source overwrites the previous value, and onNewIntent
     * does so even with null.
     */
    public String extraMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tvTimer = findViewById(R.id.tv_timer);
        if (getIntent().hasExtra("extraMap")) {
            extraMap = getIntent().getStringExtra("extraMap");
        }
        initStatusBar();
        startCountdown();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            extraMap = intent.getStringExtra("extraMap");
            Logger.log("devlog", "onNewIntent extraMap: " + extraMap);
        }
    }

    /**
     * 点击推送通知打开APP时的回调，保存额外参数
     *
     * @param title         标题
     * @param summary       摘要
     * @param extraMap      额外参数
     */
    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        if (extraMap != null) {
            // Serialized to JSON so the payload takes the same String path as the intent extra.
            this.extraMap = JsonUtils.toJson(extraMap);
            Logger.log("devlog", "onSysNoticeOpened---推送打开界面: " + this.extraMap);
        }
    }

    public final void startCountdown() {
        new SplashCountDownTimer(this, 2000, 1000).start();
    }

    public final void showAgreementTip() {
        Intent intent = new Intent(this, AgreementTipActivity.class);
        startActivityForResult(intent, 1);
    }

    public final void initStatusBar() {
        StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.setStatusBarColor(Color.parseColor("#ffffff"));
        statusBarConfig.apply();
        StatusBarUtils.setDarkMode(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Declining, or returning without RESULT_OK, leaves the splash open with the flag
            // unset.
            boolean isAgree = data.getBooleanExtra("agree", false);
            if (isAgree) {
                // navigateNext reads true under firstInstall as the agreement being accepted, so
                // the second call goes on to the login-or-main branch.
                UserSession.putBoolean("firstInstall", true);
                navigateNext();
            }
        }
    }

    public final void navigateNext() {
        if (!UserSession.getBoolean("firstInstall", false)) {
            // Only this branch skips finish, which keeps the splash underneath the agreement
            // screen so its result comes back here.
            showAgreementTip();
        } else {
            if (TextUtils.isEmpty(UserSession.getToken())) {
                ErrorHandler.startLogin(this);
            } else {
                ErrorHandler.startMain(SplashActivity.this, extraMap);
            }
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            finish();
        }
    }

}
