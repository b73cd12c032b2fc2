/*
 * Shows an article in a WebView over one of three background images, chosen by the position passed
 * in the intent. initTitleBar places the title layout and makes the status bar immersive; initData
 * reads the article id and position, picks the background and configures the WebView, and loadData
 * loads a bundled reading page with the id in its query string. Page script reaches the activity
 * through androidJSBridge to close it or get the id, and the static setContent and getArticleId
 * expose its fields outside the class.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;

import unnamed.ActivityDelegate;
import unnamed.ReadKeyListener;
import unnamed.ReadWebChromeClient;
import unnamed.ReadWebViewClient;
import unnamed.StatusBarUtils;
import unnamed.TitleBarUtils;

public class ReadDetailsActivity extends MVPActivity<Object> implements ActivityDelegate {
    public TextView tvTitle;
    public TextView tvInfoDes;
    public LinearLayout layoutContent;
    public WebView webview;
    public View layoutTitle;
    public int articleId;
    /**
     * Starts empty and is changed only through setContent.
     */
    public String content = "";
    /**
     * Defaults to 0 when the intent lacks the extra, giving the first background.
     */
    public int position;

    public static String setContent(ReadDetailsActivity activity, String content) {
        activity.content = content;
        return content;
    }

    public static int getArticleId(ReadDetailsActivity activity) {
        return activity.articleId;
    }

    /**
     * getId returns articleId as decimal text, so 7 yields "7"; close finishes the activity.
     */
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
            return String.valueOf(articleId);
        }
    }

    @Override
    public void initTitleBar() {
        TitleBarUtils.setTitleBar(this, layoutTitle);
        StatusBarUtils.setImmersive(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().hasExtra("id")) {
            articleId = getIntent().getIntExtra("id", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }
        // Only 0, 1 and 2 are mapped; any other position leaves the layout's own background
        // unchanged.
        if (position == 0) {
            layoutContent.setBackgroundResource(R.mipmap.bg_read_1);
        } else if (position == 1) {
            layoutContent.setBackgroundResource(R.mipmap.bg_read_2);
        } else if (position == 2) {
            layoutContent.setBackgroundResource(R.mipmap.bg_read_3);
        }

        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_details;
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

        // Added in initData before loadData calls loadUrl, so the page can reach the bridge when
        // its script first runs.
        webview.addJavascriptInterface(new JsBridge(this), "androidJSBridge");
        webview.setWebViewClient(new ReadWebViewClient(this));
        webview.setWebChromeClient(new ReadWebChromeClient(this));
        // These three names are removed after the bridge is added; androidJSBridge is left in
        // place.
        webview.removeJavascriptInterface("searchBoxJavaBridge_");
        webview.removeJavascriptInterface("accessibilityTraversal");
        webview.removeJavascriptInterface("accessibility");
        webview.setOnKeyListener(new ReadKeyListener(this));
    }

    @Override
    public void loadData() {
        String url = "file:///android_asset/www/reading.html" + "?id=" + articleId;
        webview.loadUrl(url);
    }
}
