package com.ft.ydsf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ft.baselibrary.base.http.rxhttp.Url;

import java.util.concurrent.Callable;

import libraryserver.LibraryServer;

import org.junit.After;
import org.junit.Before;

import unnamed.HttpClient;

/** Tests against the server stand-in, started on a free port; the app's base URL points at it. */
public abstract class ServerTest {
    public LibraryServer server;

    @Before
    public void startServer() throws Exception {
        server = LibraryServer.start(0);
        Url.baseUrl = server.baseUrl();
    }

    /** Requests still under way are answered here, not in the next test. */
    @After
    public void stopServer() throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        do {
            while (HttpClient.client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (HttpClient.client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
        server.stop();
    }

    /** A tap; ButterKnife takes the next one once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the answer of a request has been handled there. */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
