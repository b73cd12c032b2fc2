package com.ft.baselibrary.base.http.rxhttp;

import unnamed.xB;

public interface OnError extends xB<Throwable> {

    void onError(ErrorInfo error) throws Exception;

    /**
     * Adapts a raw Throwable callback so handlers receive an ErrorInfo.
     */
    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

}
