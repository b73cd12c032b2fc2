/*
 * Runs the source again each time it completes, forwarding items and errors unchanged, until the
 * set number of passes is done. subscribeActual gives downstream a SequentialDisposable first, and
 * each new upstream subscription replaces the previous one in it. Disposing downstream therefore
 * cancels the current pass and stops further ones.
 */
package unnamed;

import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public final class RepeatObservable<T>
        extends UpstreamObservable<T, T> {
    public final long count;

    public RepeatObservable(BaseObservable<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Sink<? super T> observer) {
        SequentialDisposable sd = new SequentialDisposable();
        observer.onSubscribe(sd);
        // remaining counts the passes after the first: count 3 gives 2, so the source runs three
        // times, and Long.MAX_VALUE repeats without end.
        RepeatObservable.RepeatObserver<T> rs = new RepeatObservable.RepeatObserver<T>(observer, this.count != Long.MAX_VALUE ? this.count - 1L : Long.MAX_VALUE, sd, this.source);
        rs.subscribeNext();
    }

    static final class RepeatObserver<T>
            extends AtomicInteger
            implements Sink<T> {
        public static final long serialVersionUID = -7098360935104053232L;
        public final Sink<? super T> downstream;
        public final SequentialDisposable disposable;
        public final SourceObservable<? extends T> source;
        public long remaining;

        public RepeatObserver(Sink<? super T> actual, long count, SequentialDisposable sd, SourceObservable<? extends T> source) {
            this.downstream = actual;
            this.disposable = sd;
            this.source = source;
            this.remaining = count;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            this.disposable.replace(d);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // r is read before the decrement: with remaining 2, the completions see 2, 1, then 0,
            // and only the last one completes downstream.
            long r = this.remaining;
            if (r != Long.MAX_VALUE) {
                this.remaining = r - 1L;
            }
            if (r != 0L) {
                this.subscribeNext();
            } else {
                this.downstream.onComplete();
            }

        }

        public void subscribeNext() {
            // The AtomicInteger value is a work counter. A completion arriving synchronously
            // inside source.subscribe only bumps it, and this loop then subscribes again, so
            // synchronous sources do not deepen the stack with each pass.
            if (this.getAndIncrement() == 0) {
                int missed = 1;

                do {
                    if (this.disposable.isDisposed()) {
                        return;
                    }

                    this.source.subscribe(this);
                    missed = this.addAndGet(-missed);
                } while (missed != 0);

            }
        }
    }
}
