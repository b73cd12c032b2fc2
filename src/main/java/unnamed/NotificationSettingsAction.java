/*
 * When the action fires, stores first_notify as false in the user session, then opens notification
 * settings through NotificationUtils for the package that App reports, starting from the message
 * list activity.
 */
package unnamed;

import com.ft.ydsf.App;
import com.ft.ydsf.mvp.ui.activity.MessageListActivity;

// react to notification settings
public class NotificationSettingsAction implements ActionCallback {

    public final MessageListActivity activity;

    public NotificationSettingsAction(MessageListActivity messageListActivity) {
        super();
        this.activity=messageListActivity;
    }

    @Override
    public void onAction() {
        UserSession.putBoolean("first_notify",false);
        NotificationUtils.openNotificationSettings(activity, App.getInstance().getPackageName());
    }
}
