/*
 * Application class for Robolectric that wraps App with set-up before App's own start and
 * tear-down between tests.
 */
package com.ft.ydsf;

import android.view.WindowManagerGlobal;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * The app as Robolectric hosts it: Fresco's native loader in test mode, then the real App. At a
 * test's end its screens are closed, windows and bus alike, so that nothing left of them (an image
 * that arrives late, a subscriber) acts in the next test.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // Set before super.onCreate, so any SoLoader use during App's setup already runs in test
        // mode.
        SoLoader.setInTestMode();
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Every root view still attached, including dialogs, is removed immediately (the true
        // flag), so late callbacks find no window.
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Clearing the static defaultInstance makes the next EventBus.getDefault() build a new
            // bus with no subscribers. A missing field is turned into an IllegalStateException.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onTerminate();
    }
}
