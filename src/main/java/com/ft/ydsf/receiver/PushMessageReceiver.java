/*
 * Receives push callbacks from the push SDK and forwards them into the app. Each arriving
 * notification becomes an EventBus PushEvent flagged isMessage. Both notification-click callbacks
 * pass the extra payload string to handlePushExtra, which either starts SplashActivity carrying it
 * or posts it as a PushEvent flagged isPush. The message and removal callbacks only log.
 */
package com.ft.ydsf.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.ft.baselibrary.BaseApplication;
import com.ft.ydsf.event.PushEvent;
import com.ft.ydsf.mvp.ui.activity.SplashActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorHandler;
import unnamed.Logger;

/**
 * @description 阿里云推送的广播接收器
 */
public class PushMessageReceiver extends MessageReceiver {

    /**
     * 接收云推送Message消息
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Only logs; the CPushMessage content is not read.
        Logger.log("PushMessageReceiver", "onMessage");
    }

    /**
     * 接收云推送通知推送
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Logger.log("PushMessageReceiver", "onNotification---title: " + title + " summary: " + summary + " extraMap: " + extraMap.toString());

        // EventBus subscribers receive this event for every incoming notification, with
        // isMessage set.
        PushEvent messageEvent = new PushEvent();
        messageEvent.isMessage = true;
        messageEvent.messageCount = -1;
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 点击通知将打开Activity扩展： 通知没有关联action的时，点击通知会发送该回调
     *
     * @param context    上下文
     * @param title      标题
     * @param summary    内容
     * @param extraMap   附加字段
     */
    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Logger.log("PushMessageReceiver", "onNotificationClickedWithNoAction");
        // Shares its handling with onNotificationOpened, so both click paths behave the same.
        handlePushExtra(context, extraMap);
    }

    /**
     * 点击通知将打开一个Activity的执行回调
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Logger.log("PushMessageReceiver", "onNotificationOpened" + extraMap);
        handlePushExtra(context, extraMap);
    }

    /**
     * 消息删除回调
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Logger.log("PushMessageReceiver", "onNotificationRemoved");
    }

    /**
     * 处理推送携带数据的跳转
     */
    public final void handlePushExtra(Context context, String extraMap) {
        //判断app是否运行中
        boolean isAppRunning = ErrorHandler.isAppRunning(context);
        Logger.log("isAppRunning", String.valueOf(isAppRunning));

        // With the app not running, the payload reaches SplashActivity as an Intent extra;
        // otherwise it goes over EventBus to the UI already running.
        if (!isAppRunning) {

            PackageManager pm = context.getPackageManager();
            // Starts from the package's launch intent, then setClass retargets it at
            // SplashActivity.
            Intent intent = pm.getLaunchIntentForPackage(BaseApplication.getInstance().getApplicationInfo().packageName);
            intent.setClass(context, SplashActivity.class);
            // A receiver's context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
            // to start one from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The raw payload string goes under the key extraMap, unparsed.
            intent.putExtra("extraMap", extraMap);
            context.startActivity(intent);
        } else {

            PushEvent messageEvent = new PushEvent();
            // isPush marks click payloads, apart from the isMessage events posted by
            // onNotification.
            messageEvent.isPush = true;
            messageEvent.extraMap = extraMap;
            EventBus.getDefault().post(messageEvent);
        }
    }
}
