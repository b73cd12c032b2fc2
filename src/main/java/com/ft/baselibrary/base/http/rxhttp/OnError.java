/*
 * Error callback for RxJava that wraps each Throwable in an ErrorInfo before handing it to
 * onError.
 */
package com.ft.baselibrary.base.http.rxhttp;

import io.reactivex.functions.Consumer;

public interface OnError extends Consumer<Throwable> {

    void onError(ErrorInfo error) throws Exception;

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

}
