/*
 * Adds nothing to FrameLayout and only offers the constructor that layout inflation calls with XML
 * attributes.
 */
package com.ft.ydsf.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a button and casts its shadow (the elevation set in the layout).
 */
public class ShadowContainer extends FrameLayout {
    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
