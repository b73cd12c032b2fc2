package com.rxjava.rxlife;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stand-in for RxLife (not served): results are delivered on the main thread, and nothing more
 * is delivered once the owner (a screen) is destroyed.
 */
public final class RxLife {
    public static <T> ObservableConverter<T, Observable<T>> asOnMain(LifecycleOwner owner) {
        // At ON_DESTROY, takeUntil ends the stream with onComplete. RxLife instead disposes the
        // subscription, so downstream hears nothing more.
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).takeUntil(destroyOf(owner));
    }

    public static Observable<Lifecycle.Event> destroyOf(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            LifecycleObserver observer = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                }
            };
            owner.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        });
    }
}
