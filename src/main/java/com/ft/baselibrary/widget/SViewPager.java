/*
 * ViewPager whose swipe paging is off until setCanFlip(true); canFlip starts false.
 */
package com.ft.baselibrary.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SViewPager extends ViewPager {

        public boolean canFlip;

        public SViewPager(Context context) {
            super(context);
        }

        public SViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // With canFlip false, both touch methods return false without reaching ViewPager, so
            // touches pass to other views; page changes made in code are not blocked here.
            return canFlip && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return canFlip && super.onTouchEvent(event);
        }

        public void setCanFlip(boolean canFlip){
            this.canFlip = canFlip;
        }
    }
