package com.ft.ydsf.event;

/**
 * <pre>
 *     desc  : 微信事件
 * </pre>
 */

public class WXPayEvent {

    /**
     * Defaults to zero when the sender leaves it unset.
     */
    public int errCode;

}
