package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Alibaba cloud push SDK's AndroidPopupActivity (the SDK is not served): the
 * screen that a vendor-channel notification opens. No notification arrives here by itself, so
 * onSysNoticeOpened is called only by a caller that hands one in.
 */
public abstract class AndroidPopupActivity extends Activity {
    public abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
