/*
 * Confirm action of the clear-cache prompt: any click runs clearCache on the held SettingActivity,
 * whatever view was pressed.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.SettingActivity;

public class ClearCacheConfirmListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ClearCacheConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearCache();
    }
}
