/*
 * Keeps a reference to the reading screen but overrides no callback, so every WebChromeClient
 * event takes the platform's default path.
 */
package unnamed;

import android.webkit.WebChromeClient;

import com.ft.ydsf.mvp.ui.activity.ReadDetailsActivity;

/**
 * The title stays the screen's own, so the page's title and progress are left to the default.
 */
public class ReadWebChromeClient extends WebChromeClient {
    public final ReadDetailsActivity activity;

    public ReadWebChromeClient(ReadDetailsActivity activity) {
        this.activity = activity;
    }
}
