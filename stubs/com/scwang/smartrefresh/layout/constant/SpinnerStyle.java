package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (not served by Maven Central). Translate: the
 * header slides in above the content as the content moves down, the only style this layout draws.
 */
public enum SpinnerStyle {
    Translate
}
