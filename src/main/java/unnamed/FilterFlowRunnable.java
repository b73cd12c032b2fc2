/*
 * Splits the tag list between the one-row flow layout and the full panel.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.bean.ClassifyBean;
import com.ft.ydsf.mvp.ui.fragment.BookFilterFragment;

import java.util.List;

/**
 * Once the one-row tag list is laid out, the tags that did not fit go into the full panel, and
 * the "more" arrow shows when there are any.
 */
public class FilterFlowRunnable implements Runnable {
    public final BookFilterFragment fragment;
    public final List<ClassifyBean> filters;

    public FilterFlowRunnable(BookFilterFragment fragment, List<ClassifyBean> filters) {
        this.fragment = fragment;
        this.filters = filters;
    }

    @Override
    public void run() {
        // The panel is emptied first, so running again after the tags change does not add the same
        // tags twice.
        fragment.mBGAFlowLayoutAll.removeAllViews();
        // The number of tags that fit in the row is where the overflow begins.
        int shown = fragment.mBGAFlowLayout.getRowChild().size();
        // With 10 filters and 4 in the row, items 4 to 9 go to the panel, which gets 6 views, and
        // the arrow shows. With null filters nothing is added and the arrow is hidden.
        for (int i = shown; filters != null && i < filters.size(); i++) {
            fragment.mBGAFlowLayoutAll.addView(BookFilterFragment.createFilterViewOf(fragment, filters.get(i)));
        }
        fragment.ivMore.setVisibility(fragment.mBGAFlowLayoutAll.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
