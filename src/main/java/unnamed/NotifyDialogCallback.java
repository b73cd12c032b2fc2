/*
 * Action callback that, when run, stores false under the first_notify key through
 * UserSession.putBoolean.
 */
package unnamed;

import com.ft.ydsf.mvp.ui.activity.MessageListActivity;

public class NotifyDialogCallback implements
        ActionCallback {

    public final MessageListActivity activity;

    public NotifyDialogCallback(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        UserSession.putBoolean("first_notify",false);
    }
}
