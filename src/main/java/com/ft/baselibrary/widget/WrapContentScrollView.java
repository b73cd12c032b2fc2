/*
 * Scroll view that grows with its content up to maxHeight, then scrolls.
 */
package com.ft.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIObservableScrollView;

public class WrapContentScrollView extends QMUIObservableScrollView {
    // 代表scrollview最大高
    public int maxHeight = Integer.MAX_VALUE >> 2;

    public WrapContentScrollView(Context context) {
        super(context);
    }

    public WrapContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置了一个超大的高,这里`AT_MOST`是必须的
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int height) {
        // Relayout happens only when the value actually changes.
        if (maxHeight != height) {
            maxHeight = height;
            requestLayout();
        }
    }

}
