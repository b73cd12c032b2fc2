package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by Maven Central): the layout as
 * its listeners and header receive it. The code calls nothing on it; SmartRefreshLayout implements it.
 */
public interface RefreshLayout {
}
