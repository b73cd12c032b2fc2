/*
 * Click handler for one picker row. It keeps the row's item and position so that a tap can report
 * them.
 */
package unnamed;

import android.view.View;

import com.ft.citylibrary.FilterAdapter;
import com.ft.citylibrary.FilterAreaData;

/**
 * A row of the picker is tapped: the adapter's listener gets the row's item.
 */
public class FilterItemOnClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final FilterAreaData item;
    /**
     * The index given at bind time, reported as is.
     */
    public final int position;

    public FilterItemOnClickListener(FilterAdapter adapter, FilterAreaData item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read at click time, so one set after the row was bound still
        // gets the tap. With no listener the tap is ignored.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(item, position);
        }
    }
}
