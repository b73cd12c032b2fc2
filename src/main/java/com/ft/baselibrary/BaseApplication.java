/*
 * Holds the running Application in a static field so code without a Context can reach one. The
 * field and both getters return null until onCreate has run.
 */
package com.ft.baselibrary;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application instance for code that has no Context of its own. It is set in onCreate,
 * before a subclass's own start-up code runs.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
