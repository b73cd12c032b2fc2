package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshKernel (not served by Maven Central): the type of
 * RefreshHeader.onInitialized's first parameter. The code calls nothing on it.
 */
public interface RefreshKernel {
}
