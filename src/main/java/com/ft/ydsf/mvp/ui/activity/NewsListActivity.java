/*
 * Shows the news list under a header by adding a NewsListFragment to the container; loadData is
 * empty, so all content comes from the fragment.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.mvp.ui.fragment.NewsListFragment;

import unnamed.ActivityDelegate;

public class NewsListActivity extends MVPActivity<Object> implements ActivityDelegate {
    public TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("书房动态");
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the earlier one, and adding again would stack a second list.
        if (savedInstanceState == null) {
            NewsListFragment fragment = NewsListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void loadData() {}
}
