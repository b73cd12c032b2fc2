/*
 * Shows the book borrowing-rules screen with a fixed title; its content comes from the
 * activity_book_rules layout. initData does nothing.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;

import unnamed.ActivityDelegate;

/**
 * 图书规则
 */
public class BookRulesActivity extends MVPActivity<Object> implements ActivityDelegate {

    public TextView tvTitle;


    @Override
    public int getLayoutId() {
        return R.layout.activity_book_rules;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            getIntent().hasExtra("id");
        }
        // The title is fixed text and does not depend on any extra.
        tvTitle.setText("图书借阅规则");
    }

    @Override
    public void initData() {

    }
}
