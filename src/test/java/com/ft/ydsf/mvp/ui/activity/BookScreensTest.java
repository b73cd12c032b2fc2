/*
 * Runs the book screens against the server started for each test, using real activities and
 * fragments, and checks what they show and which screens they start. Lists fill asynchronously, so
 * checks wait with until on a fragment's books list. Dialogs are read through
 * ShadowDialog.getLatestDialog, and taps go through click so ButterKnife's debounce resets. Within
 * the reservation and loan tests the steps depend on order, because the server keeps a member's
 * holdings between requests.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.bean.ClassifyBean;
import com.ft.ydsf.mvp.ui.fragment.BookFilterFragment;
import com.ft.ydsf.mvp.ui.fragment.BookListFragment;
import com.ft.ydsf.mvp.ui.fragment.BookTopListFragment;
import com.ft.ydsf.mvp.ui.fragment.KeywordListFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpClient;

/** The book screens: ranked lists, category tags, search, details with reserving and borrowing. */
@RunWith(RobolectricTestRunner.class)
public class BookScreensTest extends ServerTest {

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Titles in list order, so a filter's result can be compared as one list.
     */
    static List<String> titles(List<BookBean> books) {
        List<String> titles = new ArrayList<>();
        for (BookBean book : books) {
            titles.add(book.getTitle());
        }
        return titles;
    }

    public static void tapRow(RecyclerView list, int position) {
        // The short idle lets the adapter bind its rows. findViewHolderForAdapterPosition gives
        // null for a row that is not laid out, so such a row fails here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_item));
    }

    /** A swipe up at the end of the list, which loads the next page. */
    static void swipeUp(ViewGroup refreshLayout, RecyclerView list) {
        // Scrolling to the last item first puts the list at its end before the drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = SystemClock.uptimeMillis();
        // A down at y 300 and an up at y 100 fifty milliseconds later make a 200-pixel upward drag
        // with no move events in between.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    static Fragment shown(AppCompatActivity activity) {
        // Idles first so that a pending fragment transaction is committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String message(Dialog dialog) {
        // Reads the text of the dialog's tv_message view.
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    static BookDetailsActivity details(Intent intent) throws Exception {
        BookDetailsActivity details = Robolectric.buildActivity(BookDetailsActivity.class, intent).setup().get();
        // Returns once the screen's book has arrived from the server, so the detail views are
        // filled.
        until(() -> details.book != null);
        return details;
    }

    /** Confirms the reservation (or the loan) and gives the answer's message. */
    static String confirm(BookDetailsActivity details) throws Exception {
        // Opens the confirmation dialog and confirms it, then waits until the answer's dialog
        // replaces it as the latest. The wait is needed because the answer comes from a request.
        click(details.tvAppointment);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        until(() -> ShadowDialog.getLatestDialog() != confirm);
        return message(ShadowDialog.getLatestDialog());
    }

    @Test
    public void moreShowsTheListOfItsKind() throws Exception {
        signIn("13800000002");
        BookTopListActivity top = Robolectric.buildActivity(BookTopListActivity.class,
                intent(BookTopListActivity.class).putExtra("type", 2).putExtra("title", "新书推荐")).setup().get();
        assertEquals("新书推荐", top.tvTitle.getText().toString());
        BookTopListFragment list = (BookTopListFragment) shown(top);
        // Waits for all ten rows of the type-2 list.
        until(() -> list.books.size() == 10);
        assertEquals("会说话的石头", list.books.get(0).getTitle());

        tapRow(list.recyclerView, 0);
        Intent book = shadowOf(top).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), book.getComponent().getClassName());
        // The row passes its book id and no from extra; from is what switches details to
        // borrowing, as the scanned-code test shows.
        assertEquals(15, book.getIntExtra("id", 0));
        assertFalse(book.hasExtra("from"));
    }

    /** A list screen recreated after a rotation keeps the list it restored, and adds no second. */
    @Test
    public void aRecreatedListScreenShowsOneList() throws Exception {
        signIn("13800000002");
        for (Class<? extends AppCompatActivity> screen : Arrays.asList(BookTopListActivity.class, BookListActivity.class, NewsListActivity.class)) {
            // recreate() destroys and rebuilds the activity with its saved state, and the fragment
            // manager restores the old fragment. A count of one afterwards means no second
            // fragment was added on top.
            AppCompatActivity recreated = Robolectric.buildActivity(screen, intent(screen)).setup().recreate().get();
            shown(recreated);
            assertEquals(screen.getName(), 1, recreated.getSupportFragmentManager().getFragments().size());
        }
    }

    @Test
    public void tagsAndAgeFilterTheCategory() throws Exception {
        signIn("13800000002");
        // The first category from the server feeds the filter fragment, as its host page would.
        List<ClassifyBean> classify = HttpClient.get(Url.classify).asList(ClassifyBean.class).blockingFirst();
        BookFilterFragment books = host(BookFilterFragment.newInstance(classify.get(0)));
        until(() -> books.books.size() == 4);
        assertEquals("0-3岁", books.tvSecond.getText().toString());
        TextView all = (TextView) books.mBGAFlowLayout.getChildAt(0);
        TextView cognition = (TextView) books.mBGAFlowLayout.getChildAt(1);
        TextView habits = (TextView) books.mBGAFlowLayout.getChildAt(2);
        assertEquals(Arrays.asList("全部", "认知", "习惯"), Arrays.asList(all.getText().toString(),
                cognition.getText().toString(), habits.getText().toString()));
        int white = books.getResources().getColor(R.color.white);
        // The first tag starts selected and drawn in white.
        assertEquals(white, all.getCurrentTextColor());

        // A tag takes "全部"'s place; tags add up; without tags, "全部" is back.
        click(cognition);
        // Only the second tag is selected: two books.
        until(() -> titles(books.books).equals(Arrays.asList("好饿的小青虫", "小熊的新朋友")));
        assertEquals(books.getResources().getColor(R.color.base_text), all.getCurrentTextColor());
        click(habits);
        // The second and third tags together widen the list back to four.
        until(() -> books.books.size() == 4);
        click(cognition);
        // Dropping the second tag leaves the third alone, which gives a different pair.
        until(() -> titles(books.books).equals(Arrays.asList("小熊去上学", "月亮说晚安")));
        click(habits);
        // Dropping the last tag restores all four and selects the first tag again.
        until(() -> books.books.size() == 4);
        assertEquals("全部", BookFilterFragment.getSelectedFilters(books).get(0).getLable());
        assertEquals(white, all.getCurrentTextColor());
        click(habits);
        until(() -> books.books.size() == 2);
        // Choosing the first tag replaces the third, so the selection holds just that one entry.
        click(all);
        until(() -> books.books.size() == 4);
        assertEquals(1, BookFilterFragment.getSelectedFilters(books).size());

        click(books.tvSecond);
        // The age picker lists its ranges in layout_items. Choosing the second reloads both the
        // books and the tag row, whose second tag changes.
        ViewGroup ages = ShadowDialog.getLatestDialog().findViewById(R.id.layout_items);
        click(ages.getChildAt(1));
        until(() -> titles(books.books).equals(Arrays.asList("我的情绪小怪兽", "小蝌蚪找妈妈", "森林音乐会")));
        assertEquals("3-6岁", books.tvSecond.getText().toString());
        assertEquals("情绪", ((TextView) books.mBGAFlowLayout.getChildAt(1)).getText().toString());

        // In this category the third row opens ClassroomDetailsActivity with type 2 instead of
        // book details, here for id 6.
        tapRow(books.recyclerView, 2);
        Intent preview = shadowOf(books.getActivity()).getNextStartedActivity();
        assertEquals(ClassroomDetailsActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(6, preview.getIntExtra("id", 0));
        assertEquals(2, preview.getIntExtra("type", 0));
    }

    @Test
    public void searchSuggestsTitlesThenListsTheBooksPageByPage() throws Exception {
        signIn("13800000002");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent(SearchActivity.class)).setup().get();
        search.etSearch.setText("小熊");
        // Typing alone shows KeywordListFragment with suggestions. The condition calls shown()
        // again each time because the fragment is swapped in asynchronously.
        until(() -> shown(search) instanceof KeywordListFragment && ((KeywordListFragment) shown(search)).bookList.size() == 2);
        KeywordListFragment keywords = (KeywordListFragment) shown(search);
        tapRow(keywords.recyclerView, 0);
        // Tapping a suggestion puts its title in the field and swaps in BookListFragment with that
        // title's matches.
        assertEquals("小熊去上学", search.etSearch.getText().toString());
        until(() -> shown(search) instanceof BookListFragment && ((BookListFragment) shown(search)).books.size() == 1);
        BookListFragment list = (BookListFragment) shown(search);
        tapRow(list.recyclerView, 0);
        assertEquals(1, shadowOf(search).getNextStartedActivity().getIntExtra("id", 0));

        // The search key lists every title with the word, 5 at a time here.
        search.etSearch.setText("小");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // executePendingTransactions commits the swap made by the search action, so the new
        // fragment can be found and pageSize set before the wait.
        search.getSupportFragmentManager().executePendingTransactions();
        BookListFragment all = (BookListFragment) search.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // With pageSize 5, the seven matches take two pages: 5, then 2.
        all.pageSize = 5;
        until(() -> all.books.size() == 5);
        // A page that fails to load is asked for again by the next swipe.
        String searchPath = Url.search;
        // Pointing Url.search at a missing path makes the next page request fail. The toast shows
        // the failure was handled, and finally restores the path even if the wait times out.
        Url.search = "/none";
        ShadowToast.reset();
        try {
            swipeUp(all.refreshLayout, all.recyclerView);
            until(() -> ShadowToast.getLatestToast() != null);
        } finally {
            Url.search = searchPath;
        }
        // The repeated swipe asks for page two again, so the list grows from 5 to 7 with no
        // duplicate or skipped page.
        swipeUp(all.refreshLayout, all.recyclerView);
        until(() -> all.books.size() == 7);
        assertEquals("小熊的新朋友", all.books.get(6).getTitle());
        // The reload reused the list fragment rather than adding another.
        assertEquals(1, search.getSupportFragmentManager().getFragments().size());

        // iv_clear empties the field, and tv_cancel finishes the search screen.
        click(search.findViewById(R.id.iv_clear));
        assertEquals("", search.etSearch.getText().toString());
        click(search.findViewById(R.id.tv_cancel));
        assertTrue(search.isFinishing());
    }

    @Test
    public void aBookIsReservedOnceWhileStockAndTheLimitAllow() throws Exception {
        signIn("13800000001");
        // Details for book 1 as this member: three in stock, one banner image, and the reserve
        // button because nothing is reserved yet.
        BookDetailsActivity details = details(intent(BookDetailsActivity.class).putExtra("id", 1));
        assertEquals("小熊去上学", details.tvBookTitle.getText().toString());
        assertEquals("绘本;0-3岁;习惯", details.tvClassifis.getText().toString());
        assertEquals("3本", details.tvStock.getText().toString());
        assertEquals("1/1", details.tvBannerPosition.getText().toString());
        assertEquals("预约", details.tvAppointment.getText().toString());
        click(details.tvAppointment);
        assertEquals("您确定预约《小熊去上学》书籍借阅？", message(ShadowDialog.getLatestDialog()));
        // Cancelling sends nothing, so the following confirm makes the first reservation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));

        assertEquals("恭喜您成功预约借阅《小熊去上学》，请于24小时内前往书店取书，逾期将失去预约资格。", confirm(details));
        // A second confirm on the same screen reaches the server, which refuses the duplicate.
        assertEquals("您已预约借阅了《小熊去上学》，请勿重复借阅。", confirm(details));
        BookDetailsActivity again = details(intent(BookDetailsActivity.class).putExtra("id", 1));
        // A freshly opened screen shows the book as reserved, and its button opens no dialog,
        // since the latest dialog stays the same.
        assertEquals("已预约", again.tvAppointment.getText().toString());
        Dialog last = ShadowDialog.getLatestDialog();
        click(again.tvAppointment);
        assertSame(last, ShadowDialog.getLatestDialog());

        // Book 4 has no stock left, so its reservation is refused.
        assertEquals("您预约的《好饿的小青虫》太火爆啦，已经被借阅一空，请借阅其他书籍或线下联系店员。",
                confirm(details(intent(BookDetailsActivity.class).putExtra("id", 4))));
        // Two loans and three reservations: five books, the most a member holds.
        confirm(details(intent(BookDetailsActivity.class).putExtra("id", 2)));
        confirm(details(intent(BookDetailsActivity.class).putExtra("id", 5)));
        // Book 6 is refused because the member already holds the five counted above.
        assertEquals("借阅会员最多可同时借阅5本图书，您已达到借阅上限，请先归还已借阅书籍，再完成借阅。",
                confirm(details(intent(BookDetailsActivity.class).putExtra("id", 6))));

        // The rules icon starts BookRulesActivity; building it from the started intent checks its
        // title.
        click(details.findViewById(R.id.iv_rules));
        BookRulesActivity rules = Robolectric.buildActivity(BookRulesActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("图书借阅规则", rules.tvTitle.getText().toString());
    }

    @Test
    public void borrowingTakesTheScannedCodeOfThatBook() throws Exception {
        signIn("13800000002");
        Intent scanned = intent(BookDetailsActivity.class).putExtra("id", 1).putExtra("from", 1);
        // from 1 switches the button to borrowing, and qrcode is the scanned code sent with the
        // loan. BOOK-0002 does not match book 1, so this loan fails.
        BookDetailsActivity wrong = details(new Intent(scanned).putExtra("qrcode", "BOOK-0002"));
        assertEquals("借阅", wrong.tvAppointment.getText().toString());
        click(wrong.tvAppointment);
        assertEquals("您确定借阅《小熊去上学》？", message(ShadowDialog.getLatestDialog()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals("借阅失败，请重新扫码或联系店员", confirm(wrong));

        // The matching code borrows the book, and borrowing it again is refused.
        BookDetailsActivity right = details(new Intent(scanned).putExtra("qrcode", "BOOK-0001"));
        assertEquals("恭喜您成功借阅《小熊去上学》，请于规定借书周期内观看本书，记得按时归还哦！", confirm(right));
        assertEquals("您已借阅过该本图书，请归还后再次借阅", confirm(right));
    }
}
