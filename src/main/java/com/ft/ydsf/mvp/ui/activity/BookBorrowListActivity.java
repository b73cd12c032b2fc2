/*
 * Hosts BookBorrowListFragment under the title "借阅记录", on the same layout used by
 * AppointmentListActivity. initViews sets the title and adds the fragment into fragment_container.
 * tvTitle is assigned by BookBorrowListActivity_ViewBinding.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.mvp.ui.fragment.BookBorrowListFragment;

import unnamed.ActivityDelegate;

/**
 * <pre>
 *   @description 借阅记录
 * </pre>
 */

public class BookBorrowListActivity extends MVPActivity<Object> implements ActivityDelegate {


    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText("借阅记录");

        BookBorrowListFragment fragment = BookBorrowListFragment.newInstance();
        // The fragment is added to the layout's fragment_container, which holds the list.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();

    }

}
