/*
 * Keeps link navigation inside the WebView and records each target on the screen.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ft.ydsf.mvp.ui.activity.WebViewActivity;

/**
 * Links open inside the same WebView, and the screen keeps the current address.
 */
public class WebViewPageClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The value returned by setUrl is what gets loaded. Returning true stops the WebView from
        // loading the original url itself, so each link causes exactly one load.
        view.loadUrl(WebViewActivity.setUrl(activity, url));
        return true;
    }
}
