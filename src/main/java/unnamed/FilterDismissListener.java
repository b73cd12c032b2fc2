/*
 * Listens for the tag pop-up on the test screen to close.
 */
package unnamed;

import android.widget.PopupWindow;

import com.ft.ydsf.mvp.ui.fragment.TestFragment;

/**
 * Closing the tag pop-up is only logged.
 */
public class FilterDismissListener implements PopupWindow.OnDismissListener {
    public final TestFragment fragment;

    public FilterDismissListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Reads selectedFileType when the pop-up closes, so the log shows the choice as it stands
        // then.
        Logger.log("dev", "filter closed: " + fragment.selectedFileType);
    }
}
