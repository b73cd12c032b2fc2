/*
 * Binds classroom entries to rows showing an image, a title and an author. Only the whole row is
 * clickable. Unlike the book adapters, the image url is read straight from the item and handed to
 * ImageLoader with no check, so what happens when it is null depends on ImageLoader.
 */
package com.ft.ydsf.mvp.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.ClassroomBean;

import java.util.List;

import unnamed.ImageLoader;

public class ClassroomAdapter
        extends BaseQuickAdapter<ClassroomBean, BaseViewHolder> {

    public ClassroomAdapter(List<ClassroomBean> data) {
        super(R.layout.layout_classroom_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ClassroomBean item) {
        //为子控件注册监听
        helper.addOnClickListener(R.id.layout_item);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_pic);
        ImageLoader.getInstance(mContext).loadImage(simpleDraweeView, item.getImgUrl());

        helper.setText(R.id.tv_name, item.getTitle());

        helper.setText(R.id.tv_author, item.getAuthor());

    }
}
