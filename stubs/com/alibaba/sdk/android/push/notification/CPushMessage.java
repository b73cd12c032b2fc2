package com.alibaba.sdk.android.push.notification;

/**
 * Stand-in for the Alibaba cloud push SDK's in-app message.
 */
public class CPushMessage {
}
