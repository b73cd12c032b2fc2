/*
 * Drives the province, city and area picker through its three RecyclerViews, tapping rows by the
 * text in their tvTitle. A full pick finishes the activity with RESULT_OK, a space-joined cityName
 * and the chosen FilterAreaData levels. The second extra stops the pick at the city, a place
 * without cities stops it at the province, and a tap on the blank space cancels it.
 */
package com.ft.citylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The province / city / area picker. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    static void tap(Activity activity, int list, String name) {
        // Lets 400 ms of posted main-looper work run first, so a list filled by the previous tap
        // has its data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView view = activity.findViewById(list);
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create child
        // views for its visible rows before the search.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // Only attached children are searched, so a name beyond the rows that fit in 1920 pixels
        // is not found.
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView title = view.getChildAt(i).findViewById(R.id.tvTitle);
            if (name.equals(title.getText().toString())) {
                view.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    static CityActivity open(Intent intent) {
        return Robolectric.buildActivity(CityActivity.class, intent).setup().get();
    }

    @Test
    public void pickingProvinceCityAndAreaReturnsThem() {
        CityActivity picker = open(new Intent(RuntimeEnvironment.getApplication(), CityActivity.class));
        tap(picker, R.id.recyclerViewProvince, "广东省");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.recyclerViewCity).getVisibility());
        tap(picker, R.id.recyclerViewCity, "深圳市");
        tap(picker, R.id.recyclerViewArea, "南山区");

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The three chosen names, joined by single spaces.
        assertEquals("广东省 深圳市 南山区", result.getStringExtra("cityName"));
        FilterAreaData[] chosen = (FilterAreaData[]) result.getSerializableExtra("city");
        // Index 2 is the area level, and 440305 is the id that the picker's data holds for the
        // chosen area.
        assertEquals(440305, chosen[2].getId());
    }

    @Test
    public void twoLevelModeAndPlacesWithoutCitiesEndEarlier() {
        // With second set to true, the city is the last level, so the result holds two names.
        Intent second = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("second", true);
        CityActivity twoLevels = open(second);
        tap(twoLevels, R.id.recyclerViewProvince, "江苏省");
        tap(twoLevels, R.id.recyclerViewCity, "苏州市");
        assertEquals("江苏省 苏州市", shadowOf(twoLevels).getResultIntent().getStringExtra("cityName"));

        CityActivity abroad = open(new Intent(RuntimeEnvironment.getApplication(), CityActivity.class));
        // A province without cities ends the pick on the first tap.
        tap(abroad, R.id.recyclerViewProvince, "海外");
        assertEquals("海外", shadowOf(abroad).getResultIntent().getStringExtra("cityName"));

        CityActivity cancelled = open(new Intent(RuntimeEnvironment.getApplication(), CityActivity.class));
        // A tap outside the lists finishes the picker with RESULT_CANCELED.
        cancelled.findViewById(R.id.layout_blank_space).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
