/*
 * Hosts a page in a WebView and lets the user share their reading record. initView reads the url,
 * title and isShare extras from the intent, shows the share icon when asked, and configures the
 * WebView in initWebView; initData then loads the stored url, so it must run after initView. Back
 * presses walk the WebView history before closing. The share dialog's outcome comes back as a
 * WXShareEvent on the main thread and is shown as a toast.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ft.baselibrary.base.BaseActivity;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.ShareEntity;
import com.ft.ydsf.dialog.ShareDialog;
import com.ft.ydsf.event.WXShareEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindEventBus;
import unnamed.ToastUtils;
import unnamed.UserSession;
import unnamed.WebViewChromeClient;
import unnamed.WebViewKeyListener;
import unnamed.WebViewPageClient;
import unnamed.WebViewShareListener;

@BindEventBus
public class WebViewActivity
        extends BaseActivity {

    public TextView tvTitle;
    public WebView webView;
    public TextView tvRight;


    //url值
    public String url = "";
    /**
     * Set only from the "title" extra and handed out through getPageTitle; this class never writes
     * it into tvTitle itself.
     */
    public String title;

    /**
     * Stays false unless the intent carries "isShare"; when true, initView turns tvRight into an
     * icon-only share button.
     */
    public boolean isShare;
    /**
     * Replaced with a new entity on every share() call, so it holds whatever the most recent
     * dialog was built from.
     */
    public ShareEntity shareEntity;

    //供WebView回调访问
    public static String setUrl(WebViewActivity activity, String url) {
        // Only overwrites the field; the page is not reloaded here, because initData is the only
        // place that passes url to loadUrl.
        activity.url = url;
        return url;
    }

    public static WebView getWebView(WebViewActivity activity) {
        // Null until initWebView has assigned the view, so callers must not use this before
        // initView has run.
        return activity.webView;
    }

    public static String getPageTitle(WebViewActivity activity) {
        return activity.title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        // Depends on webView having been assigned by initWebView from initView; calling this
        // earlier would throw a NullPointerException.
        webView.loadUrl(url);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each extra is read only when present, so a missing one leaves the field's default: url
        // keeps its initial value and isShare stays false.
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("isShare")) {
            isShare = getIntent().getBooleanExtra("isShare", false);
        }

        if (isShare) {
            // The text is cleared so that only the compound drawable placed at the right edge is
            // visible.
            tvRight.setText("");
            tvRight.setVisibility(View.VISIBLE);

            Drawable drawable = getResources().getDrawable(R.mipmap.ic_right_share);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        // Must come after the intent extras are read, and before initData, which loads the page
        // into the view created here.
        initWebView();
    }

    @Override
    public void handleBack() {
        // Steps back through the page history first, so the activity closes only once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Finds the WebView itself, since the view binding assigns only tvTitle and tvRight, then sets
     * its options and attaches handlers that are each given this activity.
     */
    public final void initWebView() {
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // 不用点击播放视频
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 渲染优先级
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 使用缩略模式加载
        webSettings.setDomStorageEnabled(true);// 使用html5的本地存储
        webSettings.setDatabaseEnabled(true);// 使用javascript存储
        webSettings.setSavePassword(false);// 禁用保存密码
        // LOAD_NO_CACHE makes every load go to the network instead of reading cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setAppCacheEnabled(true);// 启用缓存
        webView.setWebViewClient(new WebViewPageClient(this));
        webView.setWebChromeClient(new WebViewChromeClient(this));
        // Removes these named JavaScript interfaces from the WebView, so page scripts cannot reach
        // objects registered under those names.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");
        webView.setOnKeyListener(new WebViewKeyListener(this));
    }

    /**
     * Closes immediately, unlike handleBack, which first goes back through the WebView history.
     */
    public void onBackClick() {
        finish();
    }

    public void onRightClick() {
        share();
    }

    public final void share() {
        shareEntity = new ShareEntity();
        // The title and link are built from the session user's name and id, so a user must be in
        // the session before sharing.
        shareEntity.setTitle(UserSession.getUser().getName() + "的读书记录");
        shareEntity.setContent("快来查看我在示例馆完成的借阅记录吧~");
        shareEntity.setUrl("http://app.sample-host.example/appH5/borrow.html?memberId=" + UserSession.getUser().getId());
        shareEntity.setImgRes(R.mipmap.share_icon);
        ShareDialog dialog = new ShareDialog(this, shareEntity);
        // The dialog's result is not read here; success, cancel or failure arrives later through
        // onEventMainThread.
        dialog.setListener(new WebViewShareListener(this));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown, which makes it the last use of the view.
        webView.destroy();
    }

    @Override
    public void finish() {
        // Every exit path, including the back button, reports RESULT_OK to the calling activity.
        setResult(RESULT_OK);
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        // The subscriber takes any Object, so events of other types are ignored. Only ERR_OK and
        // ERR_USER_CANCEL get their own messages; every other error code falls through to the
        // failure toast.
        if (event instanceof WXShareEvent) {
            WXShareEvent wxShareEvent = (WXShareEvent) event;
            // 0 成功, -2 用户取消
            if (wxShareEvent.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("分享成功");
            } else if (wxShareEvent.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show("分享取消");
            } else {
                ToastUtils.show("分享失败");
            }
        }
    }
}
