/*
 * Hosts BookListFragment under a title taken from the "title" extra. initView shows the title and,
 * on a fresh start only, creates the fragment with that title and false. initData does nothing.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.mvp.ui.fragment.BookListFragment;

import unnamed.ActivityDelegate;

/**
 * 图书列表
 */
public class BookListActivity extends MVPActivity<Object> implements ActivityDelegate {

    public TextView tvTitle;
    /**
     * Null when the intent has no "title" extra; it is both shown in the bar and passed to the
     * fragment.
     */
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        // A missing extra leaves title null, which is passed to setText unchanged.
        tvTitle.setText(title);

        // The fragment is added into R.id.fragment_container, which is expected in
        // activity_refresh_list; a recreated screen keeps the one restored there.
        if (savedInstanceState == null) {
            BookListFragment listFragment = BookListFragment.newInstance(title,false);
            getSupportFragmentManager().beginTransaction().
                    add(R.id.fragment_container, listFragment).commit();
        }
    }

    @Override
    public void initData() {
    }
}
