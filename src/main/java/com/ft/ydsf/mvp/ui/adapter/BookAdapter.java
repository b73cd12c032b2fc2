/*
 * Binds book records to list rows showing a cover, title, details, author and publisher. The whole
 * row is clickable. The cover is loaded through ImageLoader only when the book has a cover object,
 * and the publisher line is hidden when the book has no press value.
 */
package com.ft.ydsf.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.BookBean;

import java.util.List;

import unnamed.ImageLoader;

public class BookAdapter
        extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    public BookAdapter(List<BookBean> data) {
        super(R.layout.layout_book_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BookBean item) {
        //为子控件注册监听
        helper.addOnClickListener(R.id.layout_item);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_pic);
        // getResourceUrl is called on the cover, so the load is skipped when cover is null, which
        // avoids a NullPointerException.
        if (item.getCover() != null) {
            ImageLoader.getInstance(mContext).loadImage(simpleDraweeView, item.getCover().getResourceUrl());
        }
        helper.setText(R.id.tv_title, item.getTitle());

        helper.setText(R.id.tv_details, item.getDetails());

        // Concatenation shows a null author as the text null after the prefix.
        helper.setText(R.id.tv_author, "作者 " + item.getAuthor());

        TextView tvPress = helper.getView(R.id.tv_press);
        // INVISIBLE, not GONE, keeps the publisher line's space in the layout, so the row height
        // does not change. Both branches set visibility because rows are reused.
        if (TextUtils.isEmpty(item.getPress())) {
            tvPress.setVisibility(View.INVISIBLE);
        } else {
            tvPress.setVisibility(View.VISIBLE);
            tvPress.setText("出版社 " + item.getPress());
        }
    }
}
