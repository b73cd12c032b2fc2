package unnamed;

public final class DoOnNextObservable<T>
        extends UpstreamObservable<T, T> {
    public final ThrowingConsumer<? super T> onNext;

    public DoOnNextObservable(SourceObservable<T> SourceObservableSource, ThrowingConsumer<? super T> onNext) {
        super(SourceObservableSource);
        this.onNext = onNext;
    }

    @Override
    public void subscribeActual(Sink<? super T> observer) {
        this.source.subscribe(new DoOnNextObserver<T>(observer, this.onNext));
    }

    static final class DoOnNextObserver<T>
            extends FuseableObserverBase<T, T> {
        public final ThrowingConsumer<? super T> onNext;

        public DoOnNextObserver(Sink<? super T> actual, ThrowingConsumer<? super T> onNext) {
            super(actual);
            this.onNext = onNext;
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
            if (this.sourceMode == 0) {
                try {
                    this.onNext.accept(t);
                } catch (Throwable e) {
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
            T v = this.queue.poll();
            if (v != null) {
                this.onNext.accept(v);
            }
            return v;
        }
    }
}
