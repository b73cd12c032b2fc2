/*
 * Wraps a source so that a consumer runs on each item after the downstream has received it. The
 * observer supports two paths: when items are pushed, onNext hands the item on and then runs the
 * consumer, and when the downstream pulls through poll, poll runs the consumer on each item it
 * returns.
 */
package unnamed;

public final class DoAfterNextObservable<T>
        extends UpstreamObservable<T, T> {
    public final ThrowingConsumer<? super T> onNext;

    public DoAfterNextObservable(SourceObservable<T> SourceObservableSource, ThrowingConsumer<? super T> onNext) {
        super(SourceObservableSource);
        this.onNext = onNext;
    }

    @Override
    public void subscribeActual(Sink<? super T> observer) {
        this.source.subscribe(new DoAfterNextObserver<T>(observer, this.onNext));
    }

    static final class DoAfterNextObserver<T>
            extends FuseableObserverBase<T, T> {
        public final ThrowingConsumer<? super T> onNext;

        public DoAfterNextObserver(Sink<? super T> actual, ThrowingConsumer<? super T> onNext) {
            super(actual);
            this.onNext = onNext;
        }

        @Override
        public void onNext(T t) {
            // The downstream gets the item first, then the consumer runs, which is the point of
            // this operator.
            this.downstream.onNext(t);
            // When sourceMode is 0, items come through onNext, so the consumer runs here.
            // Otherwise they are pulled through poll, which runs it instead, so each item gets the
            // consumer exactly once.
            if (this.sourceMode == 0) {
                try {
                    this.onNext.accept(t);
                } catch (Throwable e) {
                    // An exception from the consumer goes to fail, after the downstream has
                    // already received the item.
                    fail(e);
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public T poll()
                throws Exception {
            // In the pulled path, a throwing consumer makes poll throw to its caller, and the item
            // is not returned.
            T v = this.queue.poll();
            if (v != null) {
                this.onNext.accept(v);
            }
            return v;
        }
    }
}
