/*
 * Converts sizes and reads the screen size from the system-wide display metrics.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Sizes from the system display metrics, so no Context is needed.
 */
public class DensityUtils {
    /**
     * Scales dp by the system density and truncates toward zero: 1.5 dp at density 2.0 gives 3,
     * and 0.4 dp at density 2.0 gives 0.
     */
    public static int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
