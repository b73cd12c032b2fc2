package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba cloud push SDK's receiver. No push arrives by itself; a broadcast that a
 * caller sends is handed to the callbacks: NOTIFICATION_OPENED (extras title, summary, extraMap),
 * NOTIFICATION_REMOVED (messageId), and RECEIVE (title and summary: a notification, or a message
 * when "message" is true).
 */
public class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        if (ACTION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, title, summary, intent.getStringExtra("extraMap"));
        } else if (ACTION_REMOVED.equals(intent.getAction())) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        } else if (ACTION_RECEIVE.equals(intent.getAction()) && intent.getBooleanExtra("message", false)) {
            CPushMessage message = new CPushMessage();
            message.title = title;
            message.content = summary;
            onMessage(context, message);
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            Map<String, String> extraMap = new HashMap<>();
            if (intent.hasExtra("extraMap")) {
                extraMap.put("extraMap", intent.getStringExtra("extraMap"));
            }
            onNotification(context, title, summary, extraMap);
        }
    }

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
