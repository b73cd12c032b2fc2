/*
 * Carries a share result string and an error code.
 */
package com.ft.ydsf.event;

public class WXShareEvent {

    public String result;

    public int errCode;

}
