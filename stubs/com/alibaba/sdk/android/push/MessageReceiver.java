package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba cloud push SDK's receiver. No push arrives by itself; a broadcast that a
 * caller sends is handed to the callbacks: NOTIFICATION_OPENED (extras title, summary, extraMap)
 * and RECEIVE (a notification's title and summary).
 */
public class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        if (ACTION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, title, summary, intent.getStringExtra("extraMap"));
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            // Always an empty map here, while the SDK passes the notification's extra parameters.
            onNotification(context, title, summary, new HashMap<>());
        }
    }

    /**
     * This stub never calls onMessage, onNotificationClickedWithNoAction or onNotificationRemoved,
     * though the SDK does.
     */
    public void onMessage(Context context, CPushMessage message) {
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }
}
