/*
 * Adapts a SourceObservable to a SingleEmitter by subscribing a fresh SingleElementObserver,
 * wrapping the downstream, on each subscription. The observer holds at most one value until
 * completion. Its done flag lets each terminal signal reach the downstream at most once.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * 上游只有一个元素时发出该元素，没有元素时直接完成，多于一个元素时报错
 */
public final class SingleElementObservable<T> extends SingleBase<T> {
    public final SourceObservable<T> source;

    public SingleElementObservable(SourceObservable<T> observableSource) {
        this.source = observableSource;
    }

    @Override
    public void subscribeActual(SingleEmitter<? super T> observer) {
        this.source.subscribe(new SingleElementObservable.SingleElementObserver(observer));
    }

    static final class SingleElementObserver<T> implements Sink<T>, DisposableHandle {
        public final SingleEmitter<? super T> downstream;
        public DisposableHandle upstream;
        public T value;
        public boolean done;

        public SingleElementObserver(SingleEmitter<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }



        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                T v = this.value;
                // Cleared before signalling so the observer no longer holds the value.
                this.value = null;
                // Because null marks "nothing received", a null item would look the same as an
                // empty source.
                if (v == null) {
                    this.downstream.onComplete();
                } else {
                    this.downstream.onSuccess(v);
                }

            }
        }

        @Override
        public void onError(Throwable e) {
            if (this.done) {
                // An error after termination goes to ErrorPlugins, since the downstream has
                // already had its terminal signal.
                ErrorPlugins.onError(e);
            } else {
                this.done = true;
                this.downstream.onError(e);
            }
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                if (this.value != null) {
                    // Setting done first turns any later onNext or onComplete into a no-op. For
                    // example, items 1 then 2 produce the error at 2, and 1 is dropped.
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                } else {
                    this.value = t;
                }
            }
        }

        @Override
        public void onSubscribe(DisposableHandle s) {
            // If upstream is already set, validate returns false and the new handle is not kept,
            // so the downstream gets onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
