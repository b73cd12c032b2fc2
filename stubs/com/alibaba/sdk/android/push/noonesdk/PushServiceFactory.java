package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Stand-in for the Alibaba cloud push SDK's entry point. Nothing leaves the machine: registering
 * makes a device id once, keeps it in the app's preferences and reports success.
 */
public class PushServiceFactory {
    public static Context context;
    public static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            SharedPreferences prefs = context.getSharedPreferences("push_standin", Context.MODE_PRIVATE);
            if (!prefs.contains("deviceId")) {
                prefs.edit().putString("deviceId", UUID.randomUUID().toString().replace("-", "")).apply();
            }
            // Always reports success, while the SDK reports through onFailed when registering
            // fails.
            callback.onSuccess("success");
        }

        @Override
        public String getDeviceId() {
            return context.getSharedPreferences("push_standin", Context.MODE_PRIVATE).getString("deviceId", null);
        }
    };

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
