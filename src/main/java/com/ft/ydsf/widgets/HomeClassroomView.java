/*
 * Builds a vertical home-page block in code from a list of ClassroomBean. It starts with a header
 * image, then adds a rounded card holding each bean's cover image, followed by that bean's title
 * text, and ends with a clickable "more content" label with a trailing icon. setData rebuilds
 * everything on each call. Clicks on the cards and on the label go to listener objects built with
 * this view.
 */
package com.ft.ydsf.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.ClassroomBean;

import java.util.List;

import unnamed.ClassroomItemClickListener;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ListUtils;
import unnamed.MoreClickListener;

public class HomeClassroomView extends LinearLayout{

    public String TAG = HomeClassroomView.class.getSimpleName();

    public Context context;

    public HomeClassroomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Vertical stacking with centered gravity keeps the wrap-content header image and more
        // label horizontally centered.
        setGravity(Gravity.CENTER);
    }

    public void setData(List<ClassroomBean> list) {
        // An empty list returns before removeAllViews, so previously built content stays on
        // screen.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        // Clearing first makes repeated calls replace the content rather than append to it.
        removeAllViews();
        ImageView title = new ImageView(getContext());
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        title.setImageResource(R.mipmap.ic_home_classroom);
        title.setPadding(0, DensityUtils.dp2px(20), 0, DensityUtils.dp2px(8));
        addView(title);
        for (int i = 0; i < list.size(); i++) {
            final ClassroomBean bean = list.get(i);
            CardView itemView = new CardView(getContext());
            itemView.setElevation(DensityUtils.dp2px(2.f));
            // Compat padding makes the card reserve room for its shadow inside its own bounds.
            itemView.setUseCompatPadding(true);
            itemView.setRadius(getResources().getDimension(R.dimen.base_corner_radius));
            itemView.setContentPadding(0, DensityUtils.dp2px(8), 0, DensityUtils.dp2px(8));
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The width follows the card and the height follows from the ratio, e.g. 1080px wide
            // gives roughly 464px tall.
            imageView.setAspectRatio(2.33f);
            ImageLoader.getInstance(getContext()).loadImage(imageView,bean.getImgUrl());

            TextView desc = new TextView(getContext());
            desc.setText(bean.getTitle());
            desc.setTextSize(16f);
            desc.setTextColor(Color.parseColor("#696969"));
            desc.setPadding(0, 0, 0, DensityUtils.dp2px(8));
            itemView.addView(imageView);
            addView(itemView);
            // The title is added to this layout after the card, not inside it, so it sits below
            // the card and lies outside the card's click area.
            addView(desc);
            // Each card's listener is built with its own bean through the final local.
            itemView.setOnClickListener(new ClassroomItemClickListener(this,bean));
        }

        TextView more = new TextView(getContext());
        more.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        more.setGravity(Gravity.CENTER_VERTICAL);
        more.setText("更多内容");
        more.setTextSize(14f);
        more.setTextColor(Color.parseColor("#179637"));
        more.setPadding(0, DensityUtils.dp2px(8), 0, DensityUtils.dp2px(8));
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_enter_home_more);
        more.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        more.setCompoundDrawablePadding(DensityUtils.dp2px(5));
        more.setOnClickListener(new MoreClickListener(this));
        // Added last so the label closes the block.
        addView(more);

    }


}
