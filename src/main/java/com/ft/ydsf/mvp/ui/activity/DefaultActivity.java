/*
 * Supplies only the activity_default layout; initView and loadData are empty, so it sets up no
 * views and loads nothing.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;

import unnamed.ActivityDelegate;

public class DefaultActivity extends MVPActivity<Object> implements ActivityDelegate {


    @Override
    public int getLayoutId() {
        return R.layout.activity_default;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }
}
