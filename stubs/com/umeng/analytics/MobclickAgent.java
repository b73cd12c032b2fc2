package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK's page statistics (not served): nothing is collected.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    /**
     * The empty body drops the mode, where the Umeng SDK uses it for its page tracking.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
