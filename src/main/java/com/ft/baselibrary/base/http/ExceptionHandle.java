/*
 * Wraps ServerException, an inner runtime exception with public code and message.
 */
package com.ft.baselibrary.base.http;

public class ExceptionHandle {

    //异常捕获机制
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }

}
