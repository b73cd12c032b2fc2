/*
 * Fills a NewsDetailsActivity's header, the four info TextViews and the WebView from the layout as
 * required views, and nulls each of them again in unbind. The constructor runs the superclass
 * binding first and keeps target; unbind takes target into a local, clears this.target so a second
 * call throws IllegalStateException, nulls the activity's fields, and only then runs the
 * superclass unbind.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;

import unnamed.ViewFinder;

public class NewsDetailsActivity_ViewBinding extends MVPActivity_ViewBinding {
    public NewsDetailsActivity target;

    @UiThread
    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfoTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
        target.tvInfoTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_info_time, "field 'tvInfoTime'", TextView.class);
        target.tvInfoAuthor = ViewFinder.findRequiredViewAsType(source, R.id.tv_info_author, "field 'tvInfoAuthor'", TextView.class);
        target.tvInfoDes = ViewFinder.findRequiredViewAsType(source, R.id.tv_info_des, "field 'tvInfoDes'", TextView.class);
        // The binding sets webview here, and NewsDetailsActivity.initWebView looks it up again by
        // the same id.
        target.webview = ViewFinder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        NewsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvInfoTitle = null;
        target.tvInfoTime = null;
        target.tvInfoAuthor = null;
        target.tvInfoDes = null;
        target.webview = null;

        super.unbind();
    }
}
