/*
 * Turns a request failure into a user-facing message. The message is chosen once in the
 * constructor by exception type, so the getters and show calls need no further checks. Network,
 * timeout and connection failures map to string resources, and HTTP status failures use the
 * response result. A ParseException, such as the one ResponseParser throws, also fills errCode.
 */
package com.ft.baselibrary.base.http.rxhttp;

import android.text.TextUtils;

import com.ft.baselibrary.BaseApplication;
import com.ft.baselibrary.R;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

import unnamed.ToastUtils;

public class ErrorInfo {
    public Throwable throwable;
    // 错误code;
    public String errCode;
    // 错误message;
    public String message;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;

        String message;
        if (throwable instanceof UnknownHostException) {
            // A failed host lookup gets a different hint depending on whether the device reports
            // any network connection.
            if (!ExceptionHelper.isNetworkConnected(BaseApplication.getContext())) {
                message = getString(R.string.notify_no_network);
            } else {
                message = getString(R.string.network_error);
            }
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            message = getString(R.string.time_out_please_try_again_later);
        } else if (throwable instanceof ConnectException) {
            message = getString(R.string.esky_service_exception);
        } else if (throwable instanceof HttpStatusCodeException) {
            //请求失败异常
            if ("416".equals(throwable.getLocalizedMessage())
            ) {
                message = "请求范围不符合要求";
            } else {
                // Status 416 is matched on the exception's localized message and gets fixed text
                // above; other statuses show the result text from the response.
                message = ((HttpStatusCodeException) throwable).getResult();
            }
        } else if (throwable instanceof JsonSyntaxException) {
            message = "数据解析失败,请稍后再试";
        } else if (throwable instanceof ParseException) {
            // errCode is filled only here and stays null for every other exception; an empty
            // message falls back to the code.
            errCode = throwable.getLocalizedMessage();
            message = throwable.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = errCode;
            }
        } else {
            message = throwable.getMessage();
        }

        this.message = message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each show overload always returns true and prefers the parsed message; this one falls back
     * to the raw throwable message, the others to the given resource or text.
     */
    public boolean show() {
        ToastUtils.show(TextUtils.isEmpty(message) ? throwable.getMessage() : message);
        return true;
    }

    public boolean show(int resId) {
        ToastUtils.show(TextUtils.isEmpty(message) ? BaseApplication.getContext().getString(resId) : message);
        return true;
    }

    public boolean show(String message) {
        ToastUtils.show(TextUtils.isEmpty(this.message) ? message : this.message);
        return true;
    }

    public String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

}
