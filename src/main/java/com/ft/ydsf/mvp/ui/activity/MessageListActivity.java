/*
 * Hosts a MessageListFragment under a header and, when loading, records the first_notify flag in
 * the user session and offers a dialog that leads to the notification settings if the app's
 * notifications are off.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.mvp.ui.fragment.MessageListFragment;

import unnamed.ActivityDelegate;
import unnamed.NotificationSettingsAction;
import unnamed.NotificationUtils;
import unnamed.NotifyDialogCallback;
import unnamed.PermissionDialog;
import unnamed.UserSession;

public class MessageListActivity extends MVPActivity<Object> implements ActivityDelegate {
    public TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("系统消息");
        MessageListFragment fragment = MessageListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void loadData() {
        // The flag is set to true before the permission check, so it is stored whether or not the
        // dialog appears.
        UserSession.putBoolean("first_notify", true);
        // The dialog's confirm action goes to NotificationSettingsAction and its cancel action to
        // NotifyDialogCallback, both given this activity; nothing is shown when notifications are
        // already enabled.
        if (!NotificationUtils.isNotificationEnabled(this)) {
            PermissionDialog dialog = new PermissionDialog(this);
            dialog.setIcon(R.mipmap.ic_notify);
            dialog.setTitle("开启通知权限");
            dialog.setMessage("您还未开启通知权限，点击立即开启，重要消息不再错过");
            dialog.setConfirmText("去开启");
            dialog.setCancelText("以后再说");
            dialog.setOnConfirmListener(new NotificationSettingsAction(this));
            dialog.setOnCancelListener(new NotifyDialogCallback(this));
            dialog.show();
        }
    }
}
