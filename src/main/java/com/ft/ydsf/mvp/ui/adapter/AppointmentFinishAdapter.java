/*
 * Binds finished appointment records to their row layout. Only the whole row is clickable. The
 * appointment-time line disappears when the item has no time, and the status line falls back to a
 * fixed completed label when the item has no status text of its own.
 */
package com.ft.ydsf.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.AppointmentBean;

import java.util.List;

public class AppointmentFinishAdapter
        extends BaseQuickAdapter<AppointmentBean, BaseViewHolder> {
    public AppointmentFinishAdapter(List<AppointmentBean> data) {
        super(R.layout.layout_appointment_finish_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AppointmentBean item) {
        //为子控件注册监听
        helper.addOnClickListener(R.id.layout_item);
        helper.setText(R.id.tv_book_name, item.getBookName());
        helper.setText(R.id.tv_address,
                "门店地址：" + item.getLibraryAddress());
        TextView tvAppointTime = helper.getView(R.id.tv_appoint_time);
        // Visibility is set on both branches because rows are recycled: a row that hid its time
        // for one item must show it again for the next. For example, an empty time gives GONE,
        // while "10:00" gives VISIBLE and the prefixed text.
        if (TextUtils.isEmpty(item.getAppointTime())) {
            tvAppointTime.setVisibility(View.GONE);
        } else {
            tvAppointTime.setVisibility(View.VISIBLE);
            tvAppointTime.setText("预约时间：" + item.getAppointTime());
        }
        // TextUtils.isEmpty treats null and "" alike, so either one gets the fixed completed
        // label.
        if (TextUtils.isEmpty(item.getStatusStr())) {
            helper.setText(R.id.tv_status, "已完成");
        } else {
            helper.setText(R.id.tv_status, item.getStatusStr());
        }
    }
}
