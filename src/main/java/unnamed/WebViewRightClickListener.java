/*
 * Passes a debounced tap on the web screen's right-hand view to WebViewActivity.onRightClick. The
 * debounce ignores repeat taps until the main looper has run.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.WebViewActivity;
import com.ft.ydsf.mvp.ui.activity.WebViewActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WebViewRightClickListener extends DebouncingOnClickListener {
    public final WebViewActivity_ViewBinding binding;
    public final WebViewActivity target;

    public WebViewRightClickListener(WebViewActivity_ViewBinding binding, WebViewActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onRightClick();
    }
}
