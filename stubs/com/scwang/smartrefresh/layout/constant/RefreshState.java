package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshState (not served by Maven Central): the states that
 * SmartRefreshLayout passes to its header's onStateChanged.
 */
public enum RefreshState {
    /**
     * The library's enum has more states than these five, such as RefreshFinish and PullUpToLoad.
     */
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    Loading
}
