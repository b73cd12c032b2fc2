/*
 * Page-change listener that reacts only to selection. Choosing page index 2 posts a MineEvent with
 * isRefresh set to the default EventBus for its subscribers. The scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.ft.ydsf.MainActivity;
import com.ft.ydsf.event.MineEvent;

import org.greenrobot.eventbus.EventBus;

public class PageSelectedListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public PageSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Indexes are zero-based, so this is the third page.
        if (position == 2) {
            MineEvent mineEvent = new MineEvent();
            mineEvent.isRefresh = true;
            EventBus.getDefault().post(mineEvent);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
