/*
 * Forces a RelativeLayout's height to its width times ratio when ratio is nonzero, e.g. width 1080
 * and ratio 0.5 give an exact height of 540px.
 */
package com.ft.ydsf.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ft.ydsf.R;

public class RatioRelativeLayout extends RelativeLayout {

    public float ratio;

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.RatioRelativeLayout);
        // Only this constructor reads rrl_ratio; the others start at 0, which keeps normal
        // measuring until setRatio is called.
        ratio = ta.getFloat(R.styleable.RatioRelativeLayout_rrl_ratio,0);
        ta.recycle();

    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width size is used whatever its mode, and the cast truncates the product.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (0 != ratio) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio){
        // Requests no layout; the new ratio applies on the next measure pass.
        this.ratio = ratio;
    }
}
