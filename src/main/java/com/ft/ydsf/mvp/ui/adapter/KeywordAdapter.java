/*
 * Shows each book's title as a keyword row, with the whole row registered as clickable.
 */
package com.ft.ydsf.mvp.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.BookBean;

import java.util.List;

public class KeywordAdapter
        extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    public KeywordAdapter(List<BookBean> data) {
        super(R.layout.layout_keyword_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BookBean item) {
        //为子控件注册监听
        helper.addOnClickListener(R.id.layout_item);
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
