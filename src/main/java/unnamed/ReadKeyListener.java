package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.ft.ydsf.mvp.ui.activity.ReadDetailsActivity;

/**
 * Back goes back in the page history first.
 */
public class ReadKeyListener implements View.OnKeyListener {
    public final ReadDetailsActivity activity;

    public ReadKeyListener(ReadDetailsActivity activity) {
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
