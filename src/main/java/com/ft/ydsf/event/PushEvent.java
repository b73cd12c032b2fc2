/*
 * Carries message and push flags, an unread count and an extra string.
 */
package com.ft.ydsf.event;

/**
 * <pre>
 *     desc  : 推送事件
 * </pre>
 */

public class PushEvent {

    public boolean isMessage = false;
    public boolean isPush = false;
    public int messageCount = 0;
    public String extraMap;

}
