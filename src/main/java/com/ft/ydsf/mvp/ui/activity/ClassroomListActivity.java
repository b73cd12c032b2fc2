/*
 * Hosts a ClassroomListFragment inside the shared refresh-list layout under the classroom heading.
 * initView adds the fragment to fragment_container, and loadData is empty, so all loading happens
 * in the fragment.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.mvp.ui.fragment.ClassroomListFragment;

import unnamed.ActivityDelegate;

public class ClassroomListActivity extends MVPActivity<Object> implements ActivityDelegate {


    /**
     * Assigned by ClassroomListActivity_ViewBinding before use and set back to null by its unbind.
     */
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("家长课堂");

        ClassroomListFragment classroomListFragment = ClassroomListFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, classroomListFragment)
                .commit();
    }

    @Override
    public void loadData() {

    }
}
