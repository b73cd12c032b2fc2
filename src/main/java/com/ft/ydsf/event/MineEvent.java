package com.ft.ydsf.event;

/**
 * <pre>
 *     desc  : 事件处理
 * </pre>
 */

public class MineEvent {

    /**
     * Defaults to false, so a bare instance requests no refresh.
     */
    public boolean isRefresh = false;

}
