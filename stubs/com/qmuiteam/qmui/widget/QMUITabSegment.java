package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI 1.x's QMUITabSegment (not served by Maven Central), a working replacement: a row
 * of equal tabs, each an icon above its text. The selected tab shows its selected icon and colour,
 * the others their normal ones. Tapping a tab pages the ViewPager given to setupWithViewPager, and
 * the selection follows the pager's page.
 */
public class QMUITabSegment extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private int normalColor;
    private int selectedColor;
    private int selected;
    private ViewPager viewPager;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
    }

    public QMUITabSegment addTab(Tab tab) {
        int index = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(tab.text);
        view.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        showSelected(selected);
        return this;
    }

    /**
     * The tabs stay the ones added with addTab; the pager adapter's titles are not used, whatever
     * useAdapterTitle says.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        showSelected(pager.getCurrentItem());
    }

    private void showSelected(int index) {
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            TextView view = (TextView) getChildAt(i);
            view.setTextColor(i == index ? selectedColor : normalColor);
            view.setCompoundDrawablesWithIntrinsicBounds(null, i == index ? tab.selectedIcon : tab.normalIcon, null, null);
        }
    }

    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final CharSequence text;

        /**
         * The icons are shown as they are: dynamicChangeIconColor (tinting them with the tab
         * colours) is not done.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }
    }
}
