/*
 * Ranks books in a list whose rows use a left or a right layout. The layout is chosen per item by
 * its item type, registered as BookBean.LEFT or BookBean.RIGHT. Every row shows the cover, if any,
 * the title and the subtitle. A rank number from the row's layout position is zero-padded to two
 * digits.
 */
package com.ft.ydsf.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.BookBean;

import java.util.List;

import unnamed.ImageLoader;

public class BookTopAdapter
        extends BaseMultiItemQuickAdapter<BookBean, BaseViewHolder> {

    public BookTopAdapter(List<BookBean> data) {
        super(data);
        // Both layouts must contain the ids that convert sets, since one convert method serves
        // both item types.
        addItemType(BookBean.LEFT, R.layout.layout_book_top_left_item);
        addItemType(BookBean.RIGHT, R.layout.layout_book_top_right_item);
    }

    @Override
    public void convert(BaseViewHolder helper, BookBean item) {
        //为子控件注册监听
        helper.addOnClickListener(R.id.layout_item);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_pic);
        if (item.getCover() != null) {
            ImageLoader.getInstance(mContext).loadImage(simpleDraweeView, item.getCover().getResourceUrl());
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_des, item.getTitleSub());

        // getLayoutPosition counts from 0 and includes any header rows. Position 3 is shown as
        // "03" and position 12 as "12"; the padding adds a single zero, so only values below 10
        // change.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_position,
                position < 10 ? "0" + position : String.valueOf(position));
    }
}
