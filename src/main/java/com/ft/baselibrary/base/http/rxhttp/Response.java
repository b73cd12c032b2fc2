/*
 * Generic wrapper that a request's body is parsed into, with the payload typed as T and plain
 * getters over public fields.
 */
package com.ft.baselibrary.base.http.rxhttp;

/**
 * The server's answer: status 1 is success, otherwise errCode and message say why.
 */
public class Response<T> {
    public int status;
    public String errCode;
    public String message;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
