/*
 * A city tap records the city index, resets the area index to -1, checks the city and stores it as
 * parentItem. AreaItemClickListener later reads that parentItem when an area is chosen.
 */
package unnamed;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.ft.citylibrary.FilterAdapter;
import com.ft.citylibrary.FilterAreaData;
import com.ft.citylibrary.FilterRegionView;

/**
 * A city is picked: its areas slide in beside it, or, in two-level mode or when it has none, the
 * province and city are the choice.
 */
public class CityItemClickListener implements FilterAdapter.ItemClickListener {
    public final FilterRegionView view;

    public CityItemClickListener(FilterRegionView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(FilterAreaData item, int position) {
        view.cityIndex = position;
        view.areaIndex = -1;
        view.cityAdapter.setCheckedPosition(position);
        view.cityAdapter.parentItem = item;
        // With an empty area list there is nothing more to pick, so the two-item choice of
        // province and city is made straight away.
        if (view.isSecond || ListUtils.isEmpty(item.getAreaList())) {
            AreaItemClickListener.select(view, view.provinceAdapter.parentItem, item);
            return;
        }
        view.areaAdapter.setItems(item.getAreaList());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.cityView.getLayoutParams();
        // The city column narrows to a third of the view width and is centred. For example, a
        // width of 1080 gives 360 pixels, which leaves room for the area panel shown next.
        params.width = view.width / 3;
        params.gravity = Gravity.CENTER;
        view.cityView.setLayoutParams(params);
        view.showAreaPanel();
    }
}
