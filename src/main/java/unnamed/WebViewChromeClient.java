/*
 * Sets the web screen's title bar each time the WebView reports a page title.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ft.ydsf.mvp.ui.activity.WebViewActivity;

/**
 * The title bar shows the "title" extra, or else the page's own title.
 */
public class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        String pageTitle = WebViewActivity.getPageTitle(activity);
        // An empty or null screen title falls back to the page's title. A non-empty one wins on
        // every page, so navigating inside the WebView leaves the title unchanged.
        activity.tvTitle.setText(TextUtils.isEmpty(pageTitle) ? title : pageTitle);
    }
}
