package unnamed;

import com.ft.citylibrary.FilterAdapter;
import com.ft.citylibrary.FilterAreaData;
import com.ft.citylibrary.FilterRegionView;

/**
 * A province is picked: its cities slide in, or, when it has none, the province is the choice.
 */
public class ProvinceItemClickListener implements FilterAdapter.ItemClickListener {
    public final FilterRegionView view;

    public ProvinceItemClickListener(FilterRegionView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(FilterAreaData item, int position) {
        view.provinceIndex = position;
        view.cityIndex = -1;
        view.areaIndex = -1;
        view.provinceAdapter.setCheckedPosition(position);
        view.provinceAdapter.parentItem = item;
        if (ListUtils.isEmpty(item.getCityList())) {
            AreaItemClickListener.select(view, item);
            return;
        }
        view.cityAdapter.setItems(item.getCityList());
        view.showCityPanel();
    }
}
