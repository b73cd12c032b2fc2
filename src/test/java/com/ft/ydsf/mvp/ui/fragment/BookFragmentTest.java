/*
 * Checks the Books tab hosted on its own through ServerTest: its category tabs, the recommend
 * fragment's lists and banner, the unread badge, and the screens its buttons open. It also checks
 * how a push event makes the badge query the server again. The second test feeds two scan results
 * in turn, an unknown code and then a known one. It checks that only the known code opens the book
 * to borrow, while the unknown code toasts.
 */
package com.ft.ydsf.mvp.ui.fragment;

import static com.ft.ydsf.mvp.ui.activity.BookScreensTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.event.PushEvent;
import com.ft.ydsf.mvp.ui.activity.BookDetailsActivity;
import com.ft.ydsf.mvp.ui.activity.BookTopListActivity;
import com.ft.ydsf.mvp.ui.activity.MessageListActivity;
import com.ft.ydsf.mvp.ui.activity.ScanActivity;
import com.ft.ydsf.mvp.ui.activity.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpClient;

/** The Books tab as the main screen shows it: recommendations, categories, search, badge, scan. */
@RunWith(RobolectricTestRunner.class)
public class BookFragmentTest extends ServerTest {

    static String started(BookFragment book) {
        // Throws NullPointerException if nothing was started.
        return shadowOf(book.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void booksTabShowsRecommendationsCategoriesAndUnreadMessages() throws Exception {
        signIn("13800000001");
        BookFragment book = host(new BookFragment());
        BookRecommendFragment home = book.recommendFragment;
        // Tabs, hot books, banner and badge load separately, so the test waits for all of them
        // before any assert.
        until(() -> book.tabLayout.getTabCount() == 4 && home.hotBooks.size() == 4 && home.bannerView.banners != null
                && book.tvUnread.getVisibility() == TextView.VISIBLE);
        String[] tabs = {"推荐", "绘本", "文学", "科普"};
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = book.tabLayout.getTabAt(i);
            // Each tab's label sits in the item_name view of its custom view.
            assertEquals(tabs[i], ((TextView) tab.getCustomView().findViewById(R.id.item_name)).getText().toString());
        }
        assertEquals("2", book.tvUnread.getText().toString());
        assertEquals(2, home.bannerView.banners.size());
        assertEquals(5, home.topBooks.size());
        assertEquals(4, home.newBooks.size());
        tapRow(home.recyclerViewTop, 1);
        Intent details = shadowOf(book.getActivity()).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("id", 0));
        assertFalse(details.hasExtra("from"));
        // Row 1 of the top list shows the position label "01".
        assertEquals("01", ((TextView) home.recyclerViewTop.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_position)).getText().toString());

        click(home.getView().findViewById(R.id.tv_top_more));
        Intent more = shadowOf(book.getActivity()).getNextStartedActivity();
        assertEquals(BookTopListActivity.class.getName(), more.getComponent().getClassName());
        // "More" opens the top list with type 1 and the title "TOP书单".
        assertEquals(1, more.getIntExtra("type", 0));
        assertEquals("TOP书单", more.getStringExtra("title"));
        click(book.getView().findViewById(R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), started(book));
        click(book.getView().findViewById(R.id.iv_message));
        assertEquals(MessageListActivity.class.getName(), started(book));

        // A message read elsewhere: the count is asked for again.
        HttpClient.post(Url.messageInfo).add("id", 1).asString().blockingFirst();
        PushEvent changed = new PushEvent();
        changed.isMessage = true;
        changed.messageCount = -1;
        EventBus.getDefault().post(changed);
        until(() -> "1".equals(book.tvUnread.getText().toString()));
    }

    @Test
    public void aScannedBookCodeOpensTheBookToBorrow() throws Exception {
        signIn("13800000002");
        // With the camera granted, the scan button starts ScanActivity at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BookFragment book = host(new BookFragment());
        BookRecommendFragment home = book.recommendFragment;
        ShadowActivity screen = shadowOf(book.getActivity());
        until(() -> home.topBooks.size() == 5);
        // Each pass starts the scanner and hands back one code: first an unknown code, then book
        // 1's code.
        for (String code : new String[]{"BOOK-9999", "BOOK-0001"}) {
            click(home.getView().findViewById(R.id.tv_scan));
            until(() -> screen.peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult scan = screen.getNextStartedActivityForResult();
            assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
            screen.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", code));
        }
        Intent borrow;
        // Other started activities may be queued first, so intents are taken one by one until
        // BookDetailsActivity appears.
        do {
            until(() -> screen.peekNextStartedActivity() != null);
            borrow = screen.getNextStartedActivity();
        } while (!BookDetailsActivity.class.getName().equals(borrow.getComponent().getClassName()));
        assertEquals(1, borrow.getIntExtra("id", 0));
        // from is 1 and the scanned qrcode is passed along, so the details screen opens the book
        // to borrow.
        assertEquals(1, borrow.getIntExtra("from", 0));
        assertEquals("BOOK-0001", borrow.getStringExtra("qrcode"));
        until(() -> "未找到该图书".equals(ShadowToast.getTextOfLatestToast()));
    }
}
