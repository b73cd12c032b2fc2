/*
 * Binds messages to rows showing the body, the push time and an unread marker. Only the whole row
 * is clickable. The marker depends solely on the isRead flag.
 */
package com.ft.ydsf.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.MessageBean;

import java.util.List;

public class MessageAdapter
        extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter(List<MessageBean> data) {
        super(R.layout.layout_message_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MessageBean item) {
        //为子控件注册监听
        helper.addOnClickListener(R.id.layout_item);
        helper.setText(R.id.tv_des, item.getBody());
        helper.setText(R.id.tv_time, item.getPushTime());
        TextView tvUnread = helper.getView(R.id.tv_unread);
        // Only 0 counts as unread; any other value hides the marker. Both branches set visibility
        // because rows are reused across messages.
        if (item.getIsRead() == 0) {
            tvUnread.setVisibility(View.VISIBLE);
        } else {
            tvUnread.setVisibility(View.GONE);
        }
    }
}
