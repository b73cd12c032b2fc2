package com.ft.ydsf;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric hosts it: Fresco's native loader in test mode, then the real App.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
