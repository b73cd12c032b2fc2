/*
 * Binds MainActivity's tab bar and pager from the inflated layout and clears them again on unbind.
 */
package com.ft.ydsf;

import android.support.annotation.UiThread;
import android.view.View;

import com.ft.ydsf.base.MVPActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import unnamed.ViewFinder;

public class MainActivity_ViewBinding extends MVPActivity_ViewBinding {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTabSegment = ViewFinder.findRequiredViewAsType(source, R.id.tab_segment, "field 'mTabSegment'", QMUITabSegment.class);
        target.mPager = ViewFinder.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", QMUIViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws, so the binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared before the superclass releases its own bindings.
        target.mTabSegment = null;
        target.mPager = null;

        super.unbind();
    }
}
