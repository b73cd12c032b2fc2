/*
 * Declares only two of the SDK interface's many methods.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * Stand-in for the Alibaba cloud push SDK's push service: registering gives this device an id.
 */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();
}
