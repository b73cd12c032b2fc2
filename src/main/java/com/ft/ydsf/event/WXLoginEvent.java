/*
 * Carries a login result: a code string and an error code.
 */
package com.ft.ydsf.event;

public class WXLoginEvent {

    public String code;
    /**
     * 错误码
     */
    public int errCode;

}
