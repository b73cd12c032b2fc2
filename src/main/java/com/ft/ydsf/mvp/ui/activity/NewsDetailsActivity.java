/*
 * Shows a news item inside a WebView that loads a bundled HTML page with the news id in its query
 * string. initData reads the id and configures the WebView, then loadData loads the page; page
 * script calls back through a JavaScript bridge named androidJSBridge to get the id or close the
 * screen. The static setCurrentUrl and getNewsId expose the activity's fields to code outside it.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;

import unnamed.ActivityDelegate;
import unnamed.NewsKeyListener;
import unnamed.NewsWebChromeClient;
import unnamed.NewsWebViewClient;

public class NewsDetailsActivity extends MVPActivity<Object> implements ActivityDelegate {
    public TextView tvTitle;
    public TextView tvInfoTitle;
    public TextView tvInfoTime;
    public TextView tvInfoAuthor;
    public TextView tvInfoDes;
    public WebView webview;
    public int newsId;
    /**
     * Starts empty and is changed only through setCurrentUrl.
     */
    public String currentUrl = "";

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static String setCurrentUrl(NewsDetailsActivity activity, String currentUrl) {
        activity.currentUrl = currentUrl;
        return currentUrl;
    }

    public static int getNewsId(NewsDetailsActivity activity) {
        return activity.newsId;
    }

    public class JsBridge {
        public Context context;

        public JsBridge(Context context) {
            super();
            this.context = context;
        }

        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public String getId() {
            return String.valueOf(newsId);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("内容详情");
        if (getIntent() != null && getIntent().hasExtra("id")) {
            newsId = getIntent().getIntExtra("id", 0);
        }
        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

    public final void initWebView() {
        webview = findViewById(R.id.webview);

        WebSettings webSettings = webview.getSettings();
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setAppCacheEnabled(true);

        // Registered here, during initData and ahead of loadData's loadUrl, so the page's script
        // can find the bridge from its first run.
        webview.addJavascriptInterface(new JsBridge(this), "androidJSBridge");
        webview.setWebViewClient(new NewsWebViewClient(this));
        webview.setWebChromeClient(new NewsWebChromeClient(this));
        // Drops these three interface names from the WebView, leaving androidJSBridge as the
        // interface this code adds.
        webview.removeJavascriptInterface("searchBoxJavaBridge_");
        webview.removeJavascriptInterface("accessibilityTraversal");
        webview.removeJavascriptInterface("accessibility");
        webview.setOnKeyListener(new NewsKeyListener(this));
    }

    @Override
    public void loadData() {
        String url = "file:///android_asset/www/detail.html" + "?id=" + newsId;
        webview.loadUrl(url);
    }
}
