/*
 * Covers the member's reservation, loan and favourite lists against the test server that
 * ServerTest provides, signed in as one member before every test. Each test first seeds records
 * with a blocking HTTP post, then opens the list screen and waits with until for the asynchronous
 * load. It then taps rows and checks the started intents, the toasts and the list contents. The
 * static helpers reach rows of the current list, read row text and tap views. Tapping also clears
 * earlier toasts and returns whatever activity the tap started.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.bean.BorrowBean;
import com.ft.ydsf.mvp.ui.fragment.AppointmentListFragment;
import com.ft.ydsf.mvp.ui.fragment.BookBorrowListFragment;
import com.ft.ydsf.mvp.ui.fragment.BookFilterFragment;
import com.ft.ydsf.mvp.ui.fragment.BookFragment;
import com.ft.ydsf.mvp.ui.fragment.CollectionListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpClient;

/** The member's reservations, loans and favourites, as the book tab's shortcuts open them. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends ServerTest {

    /**
     * Runs before each test, so every list loads for the same signed-in member and the server
     * answers with that member's records.
     */
    @Before
    public void signInFirst() {
        signIn("13800000001");
    }

    /**
     * Posts to path with params read as name/value pairs, so an odd count throws at params[i + 1]
     * and a non-String name throws at the cast. For example, ("relMemberId", 1, "relBooksId", 1)
     * adds two fields. blockingFirst waits for the answer, so the record exists on the server
     * before any screen is opened.
     */
    static void send(String path, Object... params) {
        unnamed.HttpRequest request = HttpClient.post(path);
        for (int i = 0; i < params.length; i += 2) {
            request.add((String) params[i], params[i + 1]);
        }
        request.asString().blockingFirst();
    }

    /** A row of the current list, which sits in the history list's header. */
    static View current(RecyclerView history, int index) {
        // The history RecyclerView's first child is its header, and the header's first child is
        // the current-list RecyclerView. getChildAt counts only laid-out rows by on-screen
        // position, so index 0 is the top visible row.
        return ((RecyclerView) ((ViewGroup) history.getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    /**
     * Throws ClassCastException if id is not a TextView in the row, and NullPointerException if
     * the row has no such view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Clears earlier toasts first, so a later getTextOfLatestToast can only come from this tap or
     * what follows it. The intent comes from the application's queue and is null when the tap
     * starts no activity.
     */
    static Intent tap(View row, int id) {
        ShadowToast.reset();
        click(row.findViewById(id));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void reservationsShowCurrentAndHistoryAndCancel() throws Exception {
        // Book 1 is reserved before book 2, and the newest reservation is listed first. That is
        // why row 0 opens the details of book 2.
        send(Url.appointment, "relMemberId", 1, "relBooksId", 1);
        send(Url.appointment, "relMemberId", 1, "relBooksId", 2);
        AppointmentListFragment list = open(AppointmentListActivity.class);
        until(() -> list.currentAppointments.size() == 2);
        assertEquals("预约记录", ((AppointmentListActivity) list.getActivity()).tvTitle.getText().toString());
        View newest = current(list.recyclerView, 0);
        assertEquals("月亮说晚安", text(newest, R.id.tv_book_name));
        Intent book = tap(newest, R.id.layout_item);
        assertEquals("com.ft.ydsf.mvp.ui.activity.BookDetailsActivity", book.getComponent().getClassName());
        assertEquals(2, book.getIntExtra("id", 0));

        // Cancelling the top reservation moves it from the current list to the history list with
        // the status "已取消". This leaves book 1's reservation as the only current one.
        tap(newest, R.id.tv_appointment);
        until(() -> list.currentAppointments.size() == 1 && list.historyAppointments.size() == 1);
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", list.historyAppointments.get(0).getStatusStr());
        assertEquals("小熊去上学", list.currentAppointments.get(0).getBookName());
    }

    @Test
    public void loansShowTheRenewalOnlyAfterDay23AndRenewOnce() throws Exception {
        // Adds one loan of book 5. Together with the loans the server already holds, the screen
        // shows three current loans and one past loan.
        send(Url.memberBorrow, "relMemberId", 1, "relBooksId", 5, "qrcode", "BOOK-0005");
        BookBorrowListFragment list = open(BookBorrowListActivity.class);
        until(() -> list.currentBorrows.size() == 3 && list.historyBorrows.size() == 1);
        // The rows are named for what the asserts below show. The first row reads "0天" and hides
        // the renewal button, the second shows the overdue tip and hides it, and only the third
        // shows "申请延期".
        View today = current(list.recyclerView, 0), overdue = current(list.recyclerView, 1), day25 = current(list.recyclerView, 2);
        assertEquals("0天", text(today, R.id.tv_borrow_days));
        assertEquals(View.GONE, today.findViewById(R.id.tv_borrow).getVisibility());
        assertEquals("已逾期，请前往书店联系店员处理", text(overdue, R.id.tv_tip));
        assertEquals(View.GONE, overdue.findViewById(R.id.tv_borrow).getVisibility());
        assertEquals("申请延期", text(day25, R.id.tv_borrow));
        assertEquals(View.VISIBLE, day25.findViewById(R.id.tv_borrow).getVisibility());

        // Renewing sets isPutoff to 1 on that loan once the list reloads, which is the signal the
        // test waits for.
        tap(day25, R.id.tv_borrow);
        until(() -> list.currentBorrows.get(2).getIsPutoff() == 1);
        assertEquals("申请延期成功", ShadowToast.getTextOfLatestToast());
        BorrowBean renewed = list.currentBorrows.get(2);
        // Calls putOffBorrow directly, whatever the button shows. This checks the two refusals the
        // server gives: a second renewal of the same loan, and a renewal of the overdue loan.
        BookBorrowListFragment.putOffBorrow(list, renewed.getId());
        until(() -> "每本书只能延期一次".equals(ShadowToast.getTextOfLatestToast()));
        BookBorrowListFragment.putOffBorrow(list, list.currentBorrows.get(1).getId());
        until(() -> "当前不能申请延期".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBookOfTheCategoryGridIsFavouritedFromItsPreviewThenListedAndTakenOut() throws Exception {
        BookFragment book = host(new BookFragment());
        until(() -> book.tabLayout.getTabCount() == 4);
        // Tab 0 is the recommendations; tab 1 selects the first category, whose grid is the
        // fragment at index 1 of book.fragments.
        book.tabLayout.getTabAt(1).select();
        BookFilterFragment grid = (BookFilterFragment) book.fragments.get(1);
        until(() -> grid.books.size() == 4);
        BookScreensTest.tapRow(grid.recyclerView, 0);
        // A grid book opens ClassroomDetailsActivity with type 2 as its preview, not the book
        // details screen.
        Intent previewIntent = shadowOf(book.getActivity()).getNextStartedActivity();
        assertEquals(ClassroomDetailsActivity.class.getName(), previewIntent.getComponent().getClassName());
        assertEquals(2, previewIntent.getIntExtra("type", 0));
        // Robolectric only records started intents, so the preview is built by hand from the
        // recorded intent.
        ClassroomDetailsActivity preview = Robolectric.buildActivity(ClassroomDetailsActivity.class, previewIntent).setup().get();
        until(() -> preview.bookInfo != null);
        String title = grid.books.get(0).getTitle();
        assertEquals(title, preview.tvBookTitle.getText().toString());
        // Taps the favourite button found in the preview's decor view. The label then changes to
        // "已收藏" once the server accepts.
        tap(preview.getWindow().getDecorView(), R.id.tv_collection);
        until(() -> "已收藏".equals(preview.tvCollection.getText().toString()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // The recommend fragment's own tv_collection shortcut starts the favourites list. Its
        // intent builds that activity, and the list fragment is looked up in fragment_container.
        Intent mine = tap(book.recommendFragment.getView(), R.id.tv_collection);
        CollectionListFragment list = (CollectionListFragment) Robolectric.buildActivity(CollectionListActivity.class, mine)
                .setup().get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        until(() -> list.collections.size() == 1);
        View first = list.recyclerView.getChildAt(0);
        assertEquals(title, text(first, R.id.tv_title));
        // The favourite row opens the details of the same book id as the first grid item.
        assertEquals(grid.books.get(0).getId(), tap(first, R.id.layout_item).getIntExtra("id", 0));

        // The row's tv_collection removes the favourite, and the list empties after the reload.
        tap(first, R.id.tv_collection);
        until(() -> list.collections.isEmpty());
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
    }
}
