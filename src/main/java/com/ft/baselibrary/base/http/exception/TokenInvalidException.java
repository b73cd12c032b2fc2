package com.ft.baselibrary.base.http.exception;

/**
 * @Desc: token失效
 */
public class TokenInvalidException extends RuntimeException {
}
