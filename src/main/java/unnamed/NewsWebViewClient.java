package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ft.ydsf.mvp.ui.activity.NewsDetailsActivity;

/**
 * Links open inside the same WebView, and the screen keeps the current address.
 */
public class NewsWebViewClient extends WebViewClient {
    public final NewsDetailsActivity activity;

    public NewsWebViewClient(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(NewsDetailsActivity.setCurrentUrl(activity, url));
        return true;
    }
}
