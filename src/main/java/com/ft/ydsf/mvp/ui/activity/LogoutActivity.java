/*
 * Shows a message passed in the extra_tip extra, with a confirm button that calls
 * ErrorHandler.logout. initView looks up the views, and initData depends on contentView already
 * being assigned there. The screen closes with no transition animation.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ft.baselibrary.base.BaseActivity;
import com.ft.ydsf.R;

import unnamed.ErrorHandler;

public class LogoutActivity extends BaseActivity implements View.OnClickListener {

    public String tip;
    public TextView contentView;
    public TextView confirmView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        contentView = findViewById(R.id.tvContent);
        confirmView = findViewById(R.id.tvConfirm);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without the extra, tip stays null and the text view shows nothing.
        if (intent != null && intent.hasExtra("extra_tip")) {
            tip = intent.getStringExtra("extra_tip");
        }
        contentView.setText(tip);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                ErrorHandler.logout(this);
                break;
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the exit transition.
        overridePendingTransition(0, 0);
    }
}
