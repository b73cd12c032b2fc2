/*
 * Fills a ReadDetailsActivity's title and description TextViews, content LinearLayout, WebView and
 * title layout from the layout as required views, then nulls each in unbind after clearing target
 * so a second unbind throws IllegalStateException.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ViewFinder;

public class ReadDetailsActivity_ViewBinding extends MVPActivity_ViewBinding {
    public ReadDetailsActivity target;

    @UiThread
    public ReadDetailsActivity_ViewBinding(ReadDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfoDes = ViewFinder.findRequiredViewAsType(source, R.id.tv_info_des, "field 'tvInfoDes'", TextView.class);
        // initData sets this view's background, so the field must be bound before initData runs.
        target.layoutContent = ViewFinder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.webview = ViewFinder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // Taken as a plain View with no cast, matching the View type of layoutTitle;
        // ReadDetailsActivity hands it to TitleBarUtils in initTitleBar.
        target.layoutTitle = ViewFinder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    }

    @Override
    public void unbind() {
        ReadDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvInfoDes = null;
        target.layoutContent = null;
        target.webview = null;
        target.layoutTitle = null;

        super.unbind();
    }
}
