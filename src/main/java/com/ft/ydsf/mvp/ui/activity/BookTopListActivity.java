/*
 * Hosts BookTopListFragment for one list type, with a title shown in the bar. initView reads the
 * "type" and "title" extras and, on a fresh start only, adds the fragment for that type. Only type
 * reaches the fragment; the title is used by the activity alone.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.mvp.ui.fragment.BookTopListFragment;

import unnamed.ActivityDelegate;

/**
 * 图书列表
 */
public class BookTopListActivity extends MVPActivity<Object> implements ActivityDelegate {

    public TextView tvTitle;
    /**
     * Stays 0 when the "type" extra is absent, and that 0 is then passed to the fragment.
     */
    public int type;
    public String title; //标题

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        // A missing "title" extra leaves the bar showing a null title.
        tvTitle.setText(title);

        // The fragment is added into R.id.fragment_container of activity_refresh_list, unless a
        // recreated screen restored it there.
        if (savedInstanceState == null) {
            BookTopListFragment listFragment = BookTopListFragment.newInstance(type);
            getSupportFragmentManager().beginTransaction().
                    add(R.id.fragment_container, listFragment).commit();
        }
    }

    @Override
    public void initData() {
    }
}
