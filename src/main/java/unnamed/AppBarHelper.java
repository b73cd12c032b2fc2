/*
 * When the root view is a CoordinatorLayout, calls setNestedScrollEnabled(false) on the host's
 * layout and adds an AppBarOffsetListener wrapping the callback to each AppBarLayout among the
 * root's direct children. Any other root is ignored. Any thrown error is only printed, so the
 * binding can quietly not happen.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

public class AppBarHelper {

    public static void bindAppBarOffsetListener(View root, BarHost host, OffsetChangedListener listener) {
        try {
            boolean b = root instanceof CoordinatorLayout;
            if (b) {
                host.getLayout().setNestedScrollEnabled(false);
                ViewGroup viewGroup = (ViewGroup) root;
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarOffsetListener(listener));
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
