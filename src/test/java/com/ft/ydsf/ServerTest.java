/*
 * Base class for Robolectric tests that need the HTTP backend. Before each test it starts a fresh
 * LibraryServer and points Url.baseUrl at it; after the test it drains the OkHttp dispatcher
 * before stopping the server. The static helpers give subclasses a signed-in session, hosts for
 * fragments and list screens, a click that respects the debounce, and until, which polls a
 * condition while running the main looper.
 */
package com.ft.ydsf;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.bean.UserBean;

import java.util.concurrent.Callable;

import libraryserver.LibraryServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.HttpClient;
import unnamed.UserSession;

/** Tests against the server stand-in, started on a free port; the app's base URL points at it. */
public abstract class ServerTest {
    public LibraryServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl then gives the chosen address.
        server = LibraryServer.start(0);
        // Url.baseUrl is a shared static, so every request built after this goes to this test's
        // server.
        Url.baseUrl = server.baseUrl();
    }

    /** Requests still under way are answered here, not in the next test. */
    @After
    public void stopServer() throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        do {
            // Waits for OkHttp calls still running, up to ten seconds in total, with the deadline
            // shared by both loops.
            while (HttpClient.client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            // A call that just finished may have posted its result to the main looper. The pause
            // and idle deliver it, and the outer check catches any calls that this delivery
            // started.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (HttpClient.client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
        server.stop();
    }

    /** Signs the member in as the login screen does: the server's user is the session. */
    public static void signIn(String mobile) {
        // Logs in on the test thread. An error answer makes blockingFirst throw, which fails the
        // calling test.
        UserSession.saveUser(HttpClient.post(Url.login).add("mobile", mobile).add("password", "123456")
                .asObject(UserBean.class).blockingFirst());
    }

    /** The fragment on a screen of its own, as its host page shows it. */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment before returning, so its views exist when the caller
        // reads them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A screen that shows one list fragment: the fragment. */
    @SuppressWarnings("unchecked")
    public static <F> F open(Class<? extends AppCompatActivity> screen) {
        AppCompatActivity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // Gives null if the screen puts no fragment in fragment_container. The cast is unchecked,
        // so a wrong F only fails where the caller uses it.
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A tap; ButterKnife takes the next one once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        // Idling runs the debounce's re-enable post, so the next click in the test is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the answer of a request has been handled there. */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before each idle, so it is read at least once. After ten
        // seconds the AssertionError fails the test.
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
