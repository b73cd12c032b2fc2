/*
 * Binds collected books to rows showing a cover, title, details and author. Two clickable children
 * are registered, the whole row and the collection button, and the listener tells them apart by
 * view id. The cover loads only when the book has a cover object.
 */
package com.ft.ydsf.mvp.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.BookBean;

import java.util.List;

import unnamed.ImageLoader;

public class CollectionAdapter
        extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    public CollectionAdapter(List<BookBean> data) {
        super(R.layout.layout_collection_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BookBean item) {
        //为子控件注册监听
        helper.addOnClickListener(R.id.layout_item);
        // Both ids forward clicks to the same child-click listener, which must check the view id
        // to tell opening the book from changing the collection.
        helper.addOnClickListener(R.id.tv_collection);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_pic);
        if (item.getCover() != null) {
            ImageLoader.getInstance(mContext).loadImage(simpleDraweeView, item.getCover().getResourceUrl());
        }
        helper.setText(R.id.tv_title, item.getTitle());

        helper.setText(R.id.tv_details, item.getDetails());

        helper.setText(R.id.tv_author, item.getAuthor());
    }
}
