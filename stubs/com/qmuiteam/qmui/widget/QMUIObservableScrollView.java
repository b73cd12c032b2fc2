package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for QMUI 1.x's QMUIObservableScrollView (not served by Maven Central): the ScrollView that
 * WrapContentScrollView extends. Nothing in the code listens to its scrolling, so it adds nothing.
 */
public class QMUIObservableScrollView extends ScrollView {

    public QMUIObservableScrollView(Context context) {
        super(context);
    }

    public QMUIObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
