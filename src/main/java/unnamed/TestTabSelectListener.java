/*
 * Styles TestFragment's tabs and drives its loads. A selected tab's item_name text goes to size 20
 * with a highlight color; an unselected tab's text returns to size 14. Selecting the first tab
 * hides the filter layout. Any other tab shows it and requests file types. Every selection then
 * requests classrooms, while a reselect does nothing.
 */
package unnamed;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.mvp.ui.fragment.TestFragment;

public class TestTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final TestFragment fragment;
    public TestTabSelectListener(TestFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab needs a custom view containing item_name, otherwise this line throws
        // NullPointerException.
        final TextView tv = tab.getCustomView().findViewById(R.id.item_name);
        tv.setTextSize(20);
        tv.setTextColor(Color.parseColor("#1A8C84"));
        if (tab.getPosition() == 0){
            fragment.layoutFilter.setVisibility(View.GONE);
        }else{
            fragment.layoutFilter.setVisibility(View.VISIBLE);
            TestFragment.requestFileTypes(fragment);

        }
        TestFragment.requestClassrooms(fragment);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        final TextView tv = tab.getCustomView().findViewById(R.id.item_name);
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor("#666666"));
    }
}
