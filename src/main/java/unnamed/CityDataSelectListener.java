/*
 * Returns RESULT_OK with the chosen items as an array under city and the space-joined names under
 * cityName, then finishes the picker at once. The array holds two entries for a province and city,
 * or three when an area was picked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ft.citylibrary.CityActivity;
import com.ft.citylibrary.FilterAreaData;
import com.ft.citylibrary.FilterRegionView;

/**
 * The picker's choice goes back to the caller: the items under "city" (the key the picker also
 * takes its preselection from) and their names under "cityName".
 */
public class CityDataSelectListener implements FilterRegionView.DataSelectListener {
    public final CityActivity activity;

    public CityDataSelectListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSelect(FilterAreaData[] selectedItems, String displayText) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("city", selectedItems).putExtra("cityName", displayText));
        activity.finish();
    }
}
