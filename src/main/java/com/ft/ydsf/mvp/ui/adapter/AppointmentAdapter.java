/*
 * Binds appointment records to rows of the appointment item layout. For each row it registers two
 * clickable children, the whole item and the appointment button, whose clicks go to the adapter's
 * child-click listener, then fills the book name, address, appointment time and end time.
 */
package com.ft.ydsf.mvp.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.AppointmentBean;

import java.util.List;

public class AppointmentAdapter
        extends BaseQuickAdapter<AppointmentBean, BaseViewHolder> {

    public AppointmentAdapter(List<AppointmentBean> data) {
        super(R.layout.layout_appointment_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AppointmentBean item) {
        //为子控件注册监听
        helper.addOnClickListener(R.id.layout_item);
        helper.addOnClickListener(R.id.tv_appointment);
        helper.setText(R.id.tv_book_name, item.getBookName());
        // The label prefixes are joined by string concatenation, so a null address or time is
        // shown as the text null after its label.
        helper.setText(R.id.tv_address,
                "门店地址：" + item.getLibraryAddress());
        helper.setText(R.id.tv_appoint_time,
                "预约时间：" + item.getAppointTime());
        helper.setText(R.id.tv_appoint_end_time,
                "截止时间：" + item.getAppointTimeEnd());

    }
}
