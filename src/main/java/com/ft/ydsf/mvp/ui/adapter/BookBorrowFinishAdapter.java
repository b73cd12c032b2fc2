/*
 * Binds returned loans to rows. Only the whole row is clickable. Each row shows the book name
 * wrapped in title marks, the borrow date, the return time, the days borrowed with a day suffix
 * and the store address. No field is checked, so null values appear as the text null after their
 * labels.
 */
package com.ft.ydsf.mvp.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.BorrowBean;

import java.util.List;

public class BookBorrowFinishAdapter
        extends BaseQuickAdapter<BorrowBean, BaseViewHolder> {
    public BookBorrowFinishAdapter(List<BorrowBean> data) {
        super(R.layout.layout_book_borrow_finish_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BorrowBean item) {
        //为子控件注册监听
        helper.addOnClickListener(R.id.layout_item);
        helper.setText(R.id.tv_book_name, "《" + item.getBookName() + "》");
        helper.setText(R.id.tv_borrow_begin, "借阅日期 " + item.getBorrowBegin());
        helper.setText(R.id.tv_borrow_end, "归还日期 " + item.getReturnTime());
        helper.setText(R.id.tv_borrow_days, "已借天数 " + item.getBorrowDays() + "天");
        helper.setText(R.id.tv_address, "借阅门店 " + item.getLibraryAddress());
    }
}
