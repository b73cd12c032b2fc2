/*
 * Passes window insets applied to a view to a static method of QMUICollapsingTopBarLayout,
 * together with the layout given at construction, and returns whatever insets that method returns.
 */
package unnamed;

import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;

public class CollapsingTopBarInsetsListener implements OnApplyWindowInsetsListener {

    public final QMUICollapsingTopBarLayout barLayout;

    public CollapsingTopBarInsetsListener(QMUICollapsingTopBarLayout layout) {
        super();
        barLayout=layout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return QMUICollapsingTopBarLayout.a(barLayout, insets);
    }
}
