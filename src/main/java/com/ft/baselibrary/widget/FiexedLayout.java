/*
 * Sizes itself to a fixed design aspect ratio, demoWidth to demoHeight, taken from XML attributes,
 * and lays out its children in that box. onMeasure keeps the side of the offered space that limits
 * the box and works out the other side from the ratio.
 */
package com.ft.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ft.baselibrary.R;

import java.io.Serializable;

public class FiexedLayout extends RelativeLayout implements Serializable {


    public int demoWidth = -1;
    public int demoHeight = -1;
    public String standard = "w";

    public FiexedLayout(Context context) {
        this(context, null);
    }

    public FiexedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiexedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性和默认值
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FiexedLayout, defStyleAttr, 0);
        if (a != null) {
            //设计稿中view的高宽比
            demoHeight = a.getInteger(R.styleable.FiexedLayout_demoHeight, -1);
            demoWidth = a.getInteger(R.styleable.FiexedLayout_demoWidth, -1);
            standard = a.getString(R.styleable.FiexedLayout_standard);
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED.
        int width = RelativeLayout.getDefaultSize(0, widthMeasureSpec);
        int height = RelativeLayout.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        float childRatio = (float) childWidthSize / childHeightSize;
        float demoRatio = (float) demoWidth / demoHeight;
        // Space that is wider than the design keeps its height. For 1080x600 offered and a 16:9
        // design, 1.8 >= 1.78, so the width becomes 600 * 16 / 9 = 1066.
        if (childRatio >= demoRatio) {
            // 高相同,宽度不同
            heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize,
                    MeasureSpec.EXACTLY);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((childHeightSize * demoWidth) / demoHeight,
                    MeasureSpec.EXACTLY);
        } else {

            // 宽度相同,高度不同
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((demoHeight * childWidthSize) / demoWidth,
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
