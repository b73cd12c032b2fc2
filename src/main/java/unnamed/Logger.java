package unnamed;

import android.util.Log;

import com.ft.ydsf.GlobalConfig;

/**
 * Logcat output, written only by debuggable builds.
 */
public class Logger {
    public static void log(String tag, String msg) {
        if (GlobalConfig.isDebuggable) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (GlobalConfig.isDebuggable) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (GlobalConfig.isDebuggable) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
