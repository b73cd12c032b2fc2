package unnamed;

import android.webkit.WebChromeClient;

import com.ft.ydsf.mvp.ui.activity.NewsDetailsActivity;

/**
 * The title stays the screen's own, so the page's title and progress are left to the default.
 */
public class NewsWebChromeClient extends WebChromeClient {
    public final NewsDetailsActivity activity;

    public NewsWebChromeClient(NewsDetailsActivity activity) {
        this.activity = activity;
    }
}
