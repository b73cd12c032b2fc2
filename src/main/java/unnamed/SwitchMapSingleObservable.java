/*
 * A switchMap operator over single-value sources. Each upstream element is mapped to a
 * SingleProvider, the inner source already running is disposed, and only the newest inner success
 * reaches the downstream Sink. SwitchMapSingleObserver holds the shared state: the inner slot
 * (null, a live InnerObserver, or the INNER_DISPOSED sentinel), the collected errors, and the done
 * and cancelled flags. Every event that can change what to emit (inner success, inner error,
 * upstream error or completion) ends in drain(). Its AtomicInteger counter lets one thread run the
 * loop at a time while other calls only raise the count.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 将每个元素映射为单值源，只发出最新单值源的结果
 *
 * @param <T> 原始元素类型
 * @param <R> 结果类型
 */
public final class SwitchMapSingleObservable<T, R> extends ObservableSource<R> {
    /*        原始被观察者        */
    public final ObservableSource<T> source;
    /*                                  映射接口                                */
    public final MapperFunction<? super T, ? extends SingleProvider<? extends R>> mapper;
    /**
     * When true, errors are held back until the upstream and the current inner source have both
     * finished.
     */
    public final boolean delayErrors;
    /*                                 构造函数                               */
    public SwitchMapSingleObservable(ObservableSource<T> source, MapperFunction<? super T, ? extends SingleProvider<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }
    /*                        订阅                     */
    @Override
    public void subscribeActual(Sink<? super R> d) {
        // A scalar source is handled directly, without building the switching observer.
        if (!ScalarHelper.trySubscribeScalar(this.source, this.mapper, d)) {
            // Each subscriber gets its own observer, so no switching state is shared between
            // subscriptions.
            this.source.subscribe(new SwitchMapSingleObserver(d, this.mapper, this.delayErrors));
        }
    }

    /*                 Observer观察者处理类               */
    static final class SwitchMapSingleObserver<T, R> extends AtomicInteger implements Sink<T>, DisposableHandle {
        public static final long serialVersionUID = -5402190102429853762L;
        /*       类型常量                       */
        public static final InnerObserver<Object> INNER_DISPOSED = new InnerObserver(null);
        /*            Sink输出处理类                                    */
        public final Sink<? super R> actual;
        /*            延迟错误                                   */
        public final boolean delayErrors;
        /*      可抛出线程安全的原子引用                               */
        public final AtomicThrowable error;
        /*                                  实现映射接口转换                                */
        public final MapperFunction<? super T, ? extends SingleProvider<? extends R>> mapper;
        /*     原子中间者引子                          */
        public final AtomicReference<InnerObserver<R>> inner;
        /*                               一次性事件处理句柄                           */
        public DisposableHandle upstream;
        /*             完成状态               */
        public volatile boolean done;
        /*             取消状态                */
        public volatile boolean cancelled;
        /*      构造函数初始化                  */
        public SwitchMapSingleObserver(Sink<? super R> obs, MapperFunction<? super T, ? extends SingleProvider<? extends R>> map, boolean delayErrors) {
            this.actual = obs;
            this.mapper = map;
            this.delayErrors = delayErrors;
            // Gathers errors from upstream and from inner sources. Several errors are combined,
            // and terminate() hands them out and closes it to later additions.
            this.error = new AtomicThrowable();
            // Starts as null. It later holds the current inner observer, or INNER_DISPOSED once
            // the stream is torn down.
            this.inner = new AtomicReference();
        }
        /*         释放中间者                    */
        public void disposeInner() {
            // The sentinel stays in place, so a later onNext stops and does not subscribe a new
            // inner source.
            SwitchMapSingleObserver.InnerObserver<R> o = (SwitchMapSingleObserver.InnerObserver<R>)this.inner.getAndSet(INNER_DISPOSED);
            // The check keeps the shared sentinel from being disposed, since one static instance
            // serves all observers.
            if (o != null && o != INNER_DISPOSED) {
                o.dispose();
            }
        }
        /*           排队处理数据                     */
        public void drain() {
            //保证同一时刻只有一个线程进入
            if (this.getAndIncrement() == 0) {
                //获取原始被观察者的输出处理类
                Sink<? super R> obs = this.actual;
                //获取线程安全的原子引用
                AtomicThrowable error = this.error;
                //获取中间者引子
                AtomicReference<InnerObserver<R>> inner = this.inner;
                //默认一个操作
                int i = 1;
                //循环处理
                while(!this.cancelled) {
                    //判断是否包含异常错误信息,判断是否是延迟错误
                    if (error.get() != null && !this.delayErrors) {
                        //抛出异常错误，终止
                        obs.onError(error.terminate());
                        // Without delayErrors, the first recorded error ends the stream even if an
                        // inner result is still pending.
                        return;
                    }
                    //获取是否完成条件
                    boolean d = this.done;
                    //从中间引子获取bean
                    SwitchMapSingleObserver.InnerObserver<R> v = inner.get();
                    //获取是否为空
                    boolean empty = v == null;
                    //得到结果
                    if (d && empty) {
                        //最终异常
                        Throwable ex = error.terminate();
                        //判断是否为空
                        if (ex != null) {
                            //发送异常
                            obs.onError(ex);
                        } else {
                            //完成状态
                            obs.onComplete();
                        }
                        // Terminates only when upstream is done and no inner source remains.
                        return;
                    }
                    //获取bean泛型数据
                    if (!empty) {
                        // When the slot holds INNER_DISPOSED, its item stays null, so the loop
                        // goes on to the counter without emitting.
                        R item = v.item;
                        // A null item means the current inner source has not succeeded yet.
                        if (item != null) {
                            // compareAndSet clears the slot only if no newer inner source replaced
                            // it meanwhile.
                            inner.compareAndSet(v, null);
                            // The slot is cleared before emitting, so the next pass cannot pick up
                            // the same item again.
                            obs.onNext(item);
                            // continue skips the counter decrement, so the loop rechecks state
                            // after every emission.
                            continue;
                        }
                    }
                    //减去已处理的次数，为0则退出
                    i = this.addAndGet(-i);
                    // The counter counts drain requests; subtracting the handled amount exits only
                    // when none arrived meanwhile. E.g. the counter reaches 3 during a pass: 3−1
                    // leaves 2, so the loop runs again, then 2−2 gives 0 and it exits.
                    if (i == 0) {
                        // The counter is back at zero, so the next drain() call starts a new pass.
                        return;
                    }
                }
            }
        }
        //释放
        @Override
        public void dispose() {
            // cancelled is set first, so a concurrent drain loop stops before emitting anything
            // more.
            this.cancelled = true;
            // upstream is assigned in onSubscribe, so this relies on onSubscribe having been
            // called first.
            this.upstream.dispose();
            this.disposeInner();
        }
        //完成状态
        @Override
        public void onComplete() {
            // done is written before drain so that pass sees it; completion still waits for the
            // current inner source to finish.
            this.done = true;
            this.drain();
        }
        //错误捕获
        @Override
        public void onError(Throwable t) {
            // addThrowable fails once the error has already been terminated; such late errors go
            // to ErrorPlugins.
            if (this.error.addThrowable(t)) {
                if (!this.delayErrors) {
                    // Without delayErrors the running inner source is cancelled, because its
                    // result could no longer be emitted.
                    this.disposeInner();
                }
                // With delayErrors, done is set without disposing the inner source, so drain waits
                // for its result first.
                this.done = true;
                this.drain();
            } else {
                ErrorPlugins.onError(t);
            }
        }

        @Override
        public void onNext(T t) {
            // The previous inner source is disposed before mapping, so only the newest element can
            // produce a result.
            SwitchMapSingleObserver.InnerObserver<R> old = this.inner.get();
            // old is null for the first element.
            if (old != null) {
                old.dispose();
            }

            SingleProvider s;
            try {
                Object o = this.mapper.apply(t);
                // A null mapping result becomes an exception here and takes the same failure path
                // as a throwing mapper.
                Preconditions2.requireNonNull(o, "The mapper returned a null SingleSource");
                s = (SingleProvider)o;
            } catch (Throwable ex) {
                // Fatal errors are rethrown instead of being sent downstream.
                ExceptionHelper.throwIfFatal(ex);
                // Upstream is cancelled first, so no further elements arrive after the mapper has
                // failed.
                this.upstream.dispose();
                // The sentinel blocks any further inner subscription after a mapper failure.
                this.inner.getAndSet(INNER_DISPOSED);
                this.onError(ex);
                return;
            }

            SwitchMapSingleObserver.InnerObserver inner;
            // Retries if inner changed concurrently, and gives up once the sentinel is present.
            do {
                // Re-read on every try, because a concurrent disposeInner or innerError may have
                // changed the slot since the disposal above.
                old = (SwitchMapSingleObserver.InnerObserver)this.inner.get();
                if (old == INNER_DISPOSED) {
                    return;
                }

                // A new observer is made on each attempt; one that loses the compareAndSet is
                // dropped before it is subscribed.
                inner = new SwitchMapSingleObserver.InnerObserver(this);
            } while(!this.inner.compareAndSet(old, inner));

            // The inner observer is published before subscribing, so an immediate onSuccess finds
            // it in the slot.
            s.subscribe(inner);
        }
        //订阅
        @Override
        public void onSubscribe(DisposableHandle d) {
            // validate rejects a second upstream subscription.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // The downstream gets this observer as its handle, so its dispose() cancels both
                // upstream and the inner source.
                this.actual.onSubscribe(this);
            }
        }

        /**
         * Called by an InnerObserver when its source fails. Clearing the slot means drain no
         * longer waits on that source.
         */
        public void innerError(SwitchMapSingleObserver.InnerObserver<R> inner, Throwable t) {
            // Only the current inner source may report an error; errors from replaced ones go to
            // ErrorPlugins.
            if (this.inner.compareAndSet(inner, null) && this.error.addThrowable(t)) {
                if (!this.delayErrors) {
                    // Without delayErrors one inner failure also stops upstream, and drain then
                    // reports the error at once.
                    this.upstream.dispose();
                    this.disposeInner();
                }

                // With delayErrors the slot is now empty, so drain can finish once upstream is
                // done and report all collected errors at the end.
                this.drain();
            } else {
                ErrorPlugins.onError(t);
            }

        }
        /*          内部观察者处理类                    */
        static final class InnerObserver<R> extends AtomicReference<DisposableHandle> implements SingleListener<R> {
            public static final long serialVersionUID = 8042919737683345351L;
            /*                                    父类型                    */
            public final SwitchMapSingleObserver<?, R> parent;
            //回复
            public volatile R item;
            /*            构造函数初始化                 */
            public InnerObserver(SwitchMapSingleObserver<?, R> parent) {
                this.parent = parent;
            }

            //释放
            public void dispose() {
                // The observer itself is the AtomicReference holding its source's handle, so this
                // cancels that source.
                DisposableHelper.dispose(this);
            }
            //异常捕获
            @Override
            public void onError(Throwable t) {
                // The observer passes itself so the parent can check it is still the current inner
                // one.
                this.parent.innerError(this, t);
            }
            //订阅
            @Override
            public void onSubscribe(DisposableHandle d) {
                // setOnce accepts a single upstream handle for this inner observer.
                DisposableHelper.setOnce(this, d);
            }
            //成功
            @Override
            public void onSuccess(R item) {
                // item is volatile and written before drain, so the draining thread sees the
                // result.
                this.item = item;
                this.parent.drain();
            }
        }
    }
}
