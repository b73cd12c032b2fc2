/*
 * Hosts AppointmentListFragment under the title "预约记录". initViews sets the title and adds the
 * fragment into fragment_container. tvTitle is assigned by AppointmentListActivity_ViewBinding.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.mvp.ui.fragment.AppointmentListFragment;

import unnamed.ActivityDelegate;

/**
 * <pre>
 *   @description 预约记录
 * </pre>
 */

public class AppointmentListActivity extends MVPActivity<Object> implements ActivityDelegate {


    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        // The shared activity_refresh_list layout supplies the fragment_container that initViews
        // fills.
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText("预约记录");

        AppointmentListFragment fragment = AppointmentListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();

    }

}
