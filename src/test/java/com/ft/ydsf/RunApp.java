/*
 * Starts the app the way Android does and prints each screen's name as it comes up, using the real
 * App rather than a test server. Each activity is fully set up, given time on the main looper,
 * then asked for the intent it started.
 */
package com.ft.ydsf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would: the launcher activity of the manifest, with the real App,
 * then each screen that the one before starts, until a screen waits for the user.
 * Run with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void start() throws Exception {
        // The launcher intent comes from the manifest through the package manager. It is null when
        // no launcher activity is declared, which ends the loop at once.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            // The component's class name is loaded by reflection and must be an Activity subclass,
            // or asSubclass throws a ClassCastException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Three seconds of main-looper time let delayed posts fire before the started intent
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("screen: " + screen.getSimpleName());
            // Only the first intent the screen started is taken. A screen that started none gives
            // null and stops the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
