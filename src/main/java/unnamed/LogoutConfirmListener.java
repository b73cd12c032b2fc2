package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.SettingActivity;

public class LogoutConfirmListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ErrorHandler.logout(activity);
    }
}
