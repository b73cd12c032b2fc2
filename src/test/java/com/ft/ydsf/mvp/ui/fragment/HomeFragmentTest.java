/*
 * Checks the Discover tab hosted through ServerTest. It waits until the banner, classrooms,
 * reading cards and news have loaded, then taps one view from each block. The opened helper clicks
 * a view and checks the class and id extra of the activity that the hosting activity started next.
 */
package com.ft.ydsf.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ft.ydsf.R;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.mvp.ui.activity.ClassroomDetailsActivity;
import com.ft.ydsf.mvp.ui.activity.ClassroomListActivity;
import com.ft.ydsf.mvp.ui.activity.MessageListActivity;
import com.ft.ydsf.mvp.ui.activity.NewsDetailsActivity;
import com.ft.ydsf.mvp.ui.activity.NewsListActivity;
import com.ft.ydsf.mvp.ui.activity.ReadDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Discover tab: banner, classrooms, reading cards and news, and where each leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ServerTest {

    @Test
    public void theDiscoverTabShowsItsBlocksAndOpensThem() throws Exception {
        HomeFragment home = host(new HomeFragment());
        AppCompatActivity main = (AppCompatActivity) home.getActivity();
        // All four blocks load on their own, so the test waits for every one before counting.
        until(() -> home.bannerView.banners != null && home.classroomView.getChildCount() > 0
                && home.layoutRead.getChildCount() == 3 && home.recyclerView.getChildCount() == 3);
        assertEquals(2, home.bannerView.banners.size());
        // title picture, then a card and its caption for each of the 3 classrooms, then "more"
        assertEquals(8, home.classroomView.getChildCount());

        // The second reading card opens item 22, and its index travels as "position".
        Intent read = opened(main, home.layoutRead.getChildAt(1), ReadDetailsActivity.class, 22);
        assertEquals(1, read.getIntExtra("position", -1));
        opened(main, home.recyclerView.getChildAt(0).findViewById(R.id.layout_item), NewsDetailsActivity.class, 11);
        // Child 1 is the first classroom card; it opens the classroom with type 1. Child 7, the
        // last child, is "more".
        Intent classroom = opened(main, home.classroomView.getChildAt(1), ClassroomDetailsActivity.class, 1);
        assertEquals(1, classroom.getIntExtra("type", 0));
        opened(main, home.classroomView.getChildAt(7), ClassroomListActivity.class, 0);
        opened(main, home.getView().findViewById(R.id.tv_news_more), NewsListActivity.class, 0);
        opened(main, home.getView().findViewById(R.id.iv_message), MessageListActivity.class, 0);
    }

    /**
     * An id of 0 also passes when the intent has no "id" extra, because 0 is the default
     * getIntExtra returns.
     */
    static Intent opened(AppCompatActivity main, View tapped, Class<?> screen, int id) {
        click(tapped);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("id", 0));
        return intent;
    }
}
