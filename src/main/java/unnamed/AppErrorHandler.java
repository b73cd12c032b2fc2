/*
 * Logs each delivered Throwable's text under the tag RxJava. String.valueOf turns a null throwable
 * into the text null instead of failing.
 */
package unnamed;

import com.ft.ydsf.App;

import io.reactivex.functions.Consumer;

/**
 * Errors that RxJava could not deliver, e.g. a request failing after its screen was closed: they
 * are logged, not thrown.
 */
public class AppErrorHandler implements Consumer<Throwable> {
    public final App app;

    public AppErrorHandler(App app) {
        this.app = app;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.error("RxJava", String.valueOf(throwable));
    }
}
