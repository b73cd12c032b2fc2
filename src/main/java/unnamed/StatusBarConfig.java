/*
 * Sets one activity's status bar colour with a fluent builder. with() creates the builder,
 * setStatusBarColor() records the colour and returns the builder for chaining, and apply() writes
 * it to the window.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Collects the status bar settings of one screen; apply() sets them on its window.
 */
public class StatusBarConfig {
    public final Activity activity;
    /**
     * Stays 0, a fully transparent colour, if apply() runs without setStatusBarColor.
     */
    public int statusBarColor;

    public StatusBarConfig(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(activity);
    }

    public StatusBarConfig setStatusBarColor(int color) {
        statusBarColor = color;
        return this;
    }

    public void apply() {
        // Below Lollipop apply() does nothing, because Window.setStatusBarColor exists only from
        // API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window has to draw system bar backgrounds, or the colour set next would not
            // show.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(statusBarColor);
        }
    }
}
