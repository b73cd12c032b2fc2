package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

/**
 * Stand-in for the Alibaba cloud push SDK's vendor channel; there is no vendor push here.
 */
public class HuaWeiRegister {
    /**
     * Does nothing, while the SDK registers this vendor's push channel.
     */
    public static void register(Application application) {
    }
}
