package com.alibaba.sdk.android.push.register;

import android.content.Context;

/**
 * Stand-in for the Alibaba cloud push SDK's vendor channel; there is no vendor push here.
 */
public class MeizuRegister {
    /**
     * Does nothing, while the SDK registers this vendor's push channel.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
