/*
 * Sends every link tapped in the reading screen's WebView through ReadDetailsActivity.setContent
 * and loads the result in the same view.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ft.ydsf.mvp.ui.activity.ReadDetailsActivity;

/**
 * Links open inside the same WebView, and the screen keeps the current address.
 */
public class ReadWebViewClient extends WebViewClient {
    public final ReadDetailsActivity activity;

    public ReadWebViewClient(ReadDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the load is handled here, so it loads only the address
        // setContent returns.
        view.loadUrl(ReadDetailsActivity.setContent(activity, url));
        return true;
    }
}
