package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.ft.ydsf.mvp.ui.activity.NewsDetailsActivity;

/**
 * Back goes back in the page history first.
 */
public class NewsKeyListener implements View.OnKeyListener {
    public final NewsDetailsActivity activity;

    public NewsKeyListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && activity.webview.canGoBack()) {
            activity.webview.goBack();
            return true;
        }
        return false;
    }
}
