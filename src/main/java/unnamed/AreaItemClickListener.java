/*
 * A tap on an area records its index, checks it in the area adapter and completes the three-level
 * choice of province, city and area. The static select is shared with CityItemClickListener, which
 * calls it with only two items.
 */
package unnamed;

import com.ft.citylibrary.FilterAdapter;
import com.ft.citylibrary.FilterAreaData;
import com.ft.citylibrary.FilterRegionView;

/**
 * An area is picked: province, city and area are the choice.
 */
public class AreaItemClickListener implements FilterAdapter.ItemClickListener {
    public final FilterRegionView view;

    public AreaItemClickListener(FilterRegionView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(FilterAreaData item, int position) {
        view.areaIndex = position;
        view.areaAdapter.setCheckedPosition(position);
        select(view, view.provinceAdapter.parentItem, view.cityAdapter.parentItem, item);
    }

    /**
     * Hands the chosen items and their names, joined by spaces, to the view's listener, then
     * closes the view.
     */
    public static void select(FilterRegionView view, FilterAreaData... items) {
        StringBuilder names = new StringBuilder();
        for (FilterAreaData item : items) {
            // A space is added only once the builder already holds text. Items named A, B and C
            // therefore give "A B C" with no leading space.
            names.append(names.length() > 0 ? " " : "").append(item.getName());
        }
        // Both listeners are optional. With neither set, the names are still built and then
        // dropped.
        if (view.dataSelectListener != null) {
            view.dataSelectListener.onDataSelect(items, names.toString());
        }
        if (view.dismissListener != null) {
            view.dismissListener.close();
        }
    }
}
