package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ViewFinder;

/**
 * This binds only tvTitle; the superclass handles the rest.
 */
public class BookRulesActivity_ViewBinding extends MVPActivity_ViewBinding {
    public BookRulesActivity floatButtonInt;

    @UiThread
    public BookRulesActivity_ViewBinding(BookRulesActivity simpleActivity, View source) {
        super(simpleActivity, source);

        this.floatButtonInt = simpleActivity;

        simpleActivity.tvTitle =  ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    /**
     * A second call throws, since floatButtonInt is cleared on the first.
     */
    @Override
    public void unbind() {
        BookRulesActivity simpleActivity = this.floatButtonInt;
        if (simpleActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.floatButtonInt = null;
            simpleActivity.tvTitle = null;

            super.unbind();
        }
    }
}
