/*
 * Moves a title bar down by the status bar's height when it is drawn under a transparent status
 * bar: it grows a fixed height and adds the same amount to the top padding.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A title bar drawn under a transparent status bar moves down by the status bar's height.
 */
public class TitleBarUtils {
    public static void setTitleBar(Activity activity, View titleBar) {
        // Looks up the system's status_bar_height dimension; if the lookup returns 0, the height
        // used is 0 and nothing moves.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        // Only a fixed pixel height grows, for example 144 becomes 144 plus the bar height;
        // MATCH_PARENT and WRAP_CONTENT are negative and stay as they are.
        if (params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        // The extra top padding keeps the content below the bar; each call adds the height again.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
