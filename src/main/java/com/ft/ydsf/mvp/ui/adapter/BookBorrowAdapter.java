/*
 * Binds current loans to rows and decides, from the loan status, which counter, label, extension
 * button and tip to show. Both the row and the borrow button are clickable. Loans in the Borrow
 * status show days borrowed; past 23 days they offer an extension, or a tip if one was already
 * granted. Overdue loans show overdue days and a fixed warning tip.
 */
package com.ft.ydsf.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.ydsf.GlobalConfig;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.BorrowBean;

import java.util.List;

public class BookBorrowAdapter
        extends BaseQuickAdapter<BorrowBean, BaseViewHolder> {

    public BookBorrowAdapter(List<BorrowBean> data) {
        super(R.layout.layout_book_borrow_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BorrowBean item) {
        //为子控件注册监听
        helper.addOnClickListener(R.id.layout_item);
        helper.addOnClickListener(R.id.tv_borrow);

        TextView tvBorrow = helper.getView(R.id.tv_borrow);
        TextView tvTip = helper.getView(R.id.tv_tip);
        helper.setText(R.id.tv_book_name, "《" + item.getBookName() + "》");
        helper.setText(R.id.tv_borrow_begin, "借阅日期 " + item.getBorrowBegin());
        helper.setText(R.id.tv_address, "借阅门店 " + item.getLibraryAddress());

        //已借
        if (item.getStatus() == GlobalConfig.BorrowStatusEnum.Borrow.getType()) {
            helper.setText(R.id.tv_borrow_days, item.getBorrowDays() + "天");
            helper.setText(R.id.tv_day_title, "已借天数");
            // The check is strict: 23 days hides both the button and the tip, while 24 shows the
            // extension button, or the tip if isPutoff is not 0.
            if (item.getBorrowDays() > 23) {
                tvBorrow.setText("申请延期");
                // Any isPutoff value other than 0 counts as already extended and gets the tip,
                // which includes the item's borrowEnd date.
                if (item.getIsPutoff() == 0) {//未延期
                    tvTip.setVisibility(View.GONE);
                    tvBorrow.setVisibility(View.VISIBLE);
                } else {
                    tvBorrow.setVisibility(View.GONE);
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("已延期30日，" + item.getBorrowEnd() + "前归还");

                }
            } else {
                tvBorrow.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
            }
        } else if (item.getStatus() == GlobalConfig.BorrowStatusEnum.Overdue.getType()) {//超期
            helper.setText(R.id.tv_borrow_days, item.getOverdueDays() + "天");
            helper.setText(R.id.tv_day_title, "已逾期");
            tvBorrow.setVisibility(View.GONE);
            tvTip.setText("已逾期，请前往书店联系店员处理");
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }
}
