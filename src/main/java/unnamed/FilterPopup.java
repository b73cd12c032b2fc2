/*
 * A plain PopupWindow with the given content view, width and height, and no behaviour beyond the
 * platform class.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The test screen's pop-up with the file-type tags that do not fit in its one row.
 */
public class FilterPopup extends PopupWindow {
    public FilterPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
