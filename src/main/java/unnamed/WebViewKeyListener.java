/*
 * Intercepts the hardware back key for the screen's WebView.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ft.ydsf.mvp.ui.activity.WebViewActivity;

/**
 * Back goes back in the page history first.
 */
public class WebViewKeyListener implements View.OnKeyListener {
    public final WebViewActivity activity;

    public WebViewKeyListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        WebView webView = WebViewActivity.getWebView(activity);
        // Only ACTION_DOWN is consumed. The matching ACTION_UP, and any back press when there is
        // no history, return false, so the key is left to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
