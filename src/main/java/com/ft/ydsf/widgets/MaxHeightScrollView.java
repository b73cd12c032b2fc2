/*
 * A ScrollView whose height is capped at maxHeight. The cap is derived in the constructors from a
 * fraction of the display height and an optional dimension attribute. Each constructor sets
 * defaults, reads any attributes, then calls initMaxHeight, so the cap is fixed once the view is
 * built. onMeasure clamps the incoming height size to that cap and keeps the spec's mode.
 */
package com.ft.ydsf.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.ft.ydsf.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * Fraction of the display height; 0.33 unless mhv_HeightRatio is given.
     */
    public float heightRatio;//默认高屏幕高度的1/3

    /**
     * Cap in pixels; an mhv_HeightDimen value wins only when it is below the ratio height.
     */
    public float maxHeight;//最大高度

    public MaxHeightScrollView(Context context) {
        super(context);
        heightRatio = 0.33f;
        maxHeight = 0;
        // Without attributes, only the default ratio sets the cap.
        initMaxHeight();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        heightRatio = 0.33f;
        maxHeight = 0;
        initAttrs(context, attrs);
        initMaxHeight();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        heightRatio = 0.33f;
        maxHeight = 0;
        initAttrs(context, attrs);
        initMaxHeight();
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.MaxHeightScrollView_mhv_HeightRatio) {
                heightRatio = ta.getFloat(attr, 0.33f);
            }else if(attr==R.styleable.MaxHeightScrollView_mhv_HeightDimen){
                maxHeight = ta.getDimension(attr,0);
            }
        }
        ta.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //获取设定的高度和测量模式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            // The int cast truncates, e.g. a 633.6 cap limits a 1000px size to 633.
            heightSize = heightSize > maxHeight ? (int) maxHeight : heightSize;
        }

        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = heightSize > maxHeight ? (int) maxHeight : heightSize;
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = heightSize > maxHeight ? (int) maxHeight : heightSize;
        }
        // The mode is kept, so an EXACTLY spec yields at most the cap and an AT_MOST spec bounds
        // the content.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }

    public final void initMaxHeight() {
        // Example: a 1920px display at ratio 0.33 gives 633.6; a 500px dimension lowers the cap to
        // 500, while 800 leaves it at 633.6.
        if (maxHeight <= 0) {
            maxHeight = heightRatio * getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, heightRatio * getScreenHeight(getContext()));
        }
    }

    public final int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
}
