/*
 * Reads colours and drawables through ContextCompat on BaseApplication's context, so callers that
 * have no Context can pass just a resource id.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.ft.baselibrary.BaseApplication;

/**
 * The app's resources, for code that has no Context at hand.
 */
public class ResUtils {
    public static int getColor(@ColorRes int id) {
        // ContextCompat chooses the right call for the running Android version; the colour comes
        // back as a packed ARGB int.
        return ContextCompat.getColor(BaseApplication.getContext(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), id);
    }
}
