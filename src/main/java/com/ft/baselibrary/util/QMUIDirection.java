/*
 * Enumerates four directions, two horizontal and two vertical, each with its reverse.
 */
package com.ft.baselibrary.util;

public enum QMUIDirection {
    LEFT_TO_RIGHT,

    TOP_TO_BOTTOM,

    RIGHT_TO_LEFT,

    BOTTOM_TO_TOP;
}
