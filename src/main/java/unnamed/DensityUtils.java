package unnamed;

import android.content.res.Resources;

/**
 * Sizes from the system display metrics, so no Context is needed.
 */
public class DensityUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
