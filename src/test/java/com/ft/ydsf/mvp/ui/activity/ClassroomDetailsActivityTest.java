/*
 * Drives ClassroomDetailsActivity under Robolectric against the test server, in two modes: a
 * classroom picked by "id", or a book preview picked by "id" plus "type" 2. start sets the
 * activity up and waits until either classroomInfo or bookInfo is filled, so the tests only assert
 * on loaded data. open does the same but keeps only the activity. toastAfterTap taps a view and
 * reads back the toast it raises. Every test first signs in the same mobile number in the @Before
 * method, so likes and favourites belong to that account on the server.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.mvp.ui.fragment.BookListFragment;
import com.ft.ydsf.mvp.ui.fragment.ClassroomListFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The classroom list, a classroom with its video and likes, and a book's guide video. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomDetailsActivityTest extends ServerTest {
    /**
     * Application context, used only to build explicit intents for the activity under test.
     */
    public final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signInFirst() {
        signIn("13800000001");
    }

    /**
     * Returns the controller rather than the activity so a test can drive the lifecycle
     * afterwards, as the first test does with pause; the wait accepts either field because one
     * activity class serves both modes.
     */
    static ActivityController<ClassroomDetailsActivity> start(Intent intent) throws Exception {
        ActivityController<ClassroomDetailsActivity> controller = Robolectric.buildActivity(ClassroomDetailsActivity.class, intent).setup();
        until(() -> controller.get().classroomInfo != null || controller.get().bookInfo != null);
        return controller;
    }

    static ClassroomDetailsActivity open(Intent intent) throws Exception {
        return start(intent).get();
    }

    static String toastAfterTap(TextView view) throws Exception {
        // Clearing the recorded toasts first keeps an older toast from satisfying the wait below,
        // so the text returned always comes from this tap.
        ShadowToast.reset();
        click(view);
        until(() -> ShadowToast.getLatestToast() != null);
        // Some toasts use a custom view with a tv_toast_text label and others are plain text; the
        // non-null view check picks which one to read.
        View icon = ShadowToast.getLatestToast().getView();
        return icon != null ? ((TextView) icon.findViewById(R.id.tv_toast_text)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aClassroomFromTheListPlaysItsVideoAndIsLikedOnce() throws Exception {
        ClassroomListFragment fragment = open(ClassroomListActivity.class);
        // Waits for both the three loaded classrooms and at least one laid-out row, since the tap
        // below needs a real child view at index 0.
        until(() -> fragment.classrooms.size() == 3 && fragment.recyclerView.getChildCount() > 0);
        click(fragment.recyclerView.getChildAt(0).findViewById(R.id.layout_item));

        // The intent the list activity started is replayed into a fresh details activity, so the
        // id the row passes is what gets loaded.
        ActivityController<ClassroomDetailsActivity> controller = start(shadowOf(fragment.getActivity()).getNextStartedActivity());
        ClassroomDetailsActivity details = controller.get();
        assertEquals("家长课堂", details.tvTitle.getText().toString());
        assertEquals("怎样陪孩子读绘本", details.tvInfoTitle.getText().toString());
        assertEquals("赞 8", details.tvTags.getText().toString());
        // The player URL is the server's file URL with the "ijkhttphook:" prefix put in front.
        assertEquals("ijkhttphook:" + server.baseUrl() + "/files/class1.mp4", details.mNiceVideoPlayer.url);
        assertEquals(125000, details.videoController.length);
        assertEquals(5, details.videoController.speeds.size());
        // Tapping the controller starts playback; pausing the activity through its controller must
        // then pause the player too.
        click(details.videoController);
        assertEquals(NiceVideoPlayer.STATE_PLAYING, details.mNiceVideoPlayer.state);
        controller.pause();
        assertEquals(NiceVideoPlayer.STATE_PAUSED, details.mNiceVideoPlayer.state);

        // The like is a toggle kept on the server: the first tap takes the count from 8 to 9, a
        // freshly opened activity for id 1 still shows 9, and its tap unlikes it back to 8.
        assertEquals("点赞成功", toastAfterTap(details.tvTags));
        assertEquals("赞 9", details.tvTags.getText().toString());
        ClassroomDetailsActivity again = open(new Intent(context, ClassroomDetailsActivity.class).putExtra("id", 1));
        assertEquals("赞 9", again.tvTags.getText().toString());
        assertEquals("取消点赞", toastAfterTap(again.tvTags));
        assertEquals("赞 8", again.tvTags.getText().toString());
    }

    @Test
    public void aBookPreviewIsFavouritedAndLeadsToBorrowing() throws Exception {
        // "type" 2 turns the same activity into a book preview for book 6; the null speeds list
        // shows no speed choices are set up in this mode.
        ClassroomDetailsActivity book = open(new Intent(context, ClassroomDetailsActivity.class).putExtra("id", 6).putExtra("type", 2));
        assertEquals("借阅预览", book.tvTitle.getText().toString());
        assertEquals("森林音乐会", book.tvBookTitle.getText().toString());
        assertEquals("绘本;3-6岁;自然", book.tvClassifis.getText().toString());
        assertNull(book.videoController.speeds);
        assertEquals("收藏", book.tvCollection.getText().toString());
        // Favouriting toggles as well: "收藏" becomes "已收藏" after the first tap and goes back after
        // the second, each tap with its own toast.
        assertEquals("收藏成功", toastAfterTap(book.tvCollection));
        assertEquals("已收藏", book.tvCollection.getText().toString());
        assertEquals("取消收藏", toastAfterTap(book.tvCollection));
        assertEquals("收藏", book.tvCollection.getText().toString());

        // Borrowing opens BookListActivity with the book title as its "title" extra; that list
        // then holds exactly one book, and tapping it opens BookDetailsActivity for the same id 6.
        click(book.findViewById(R.id.tv_book_borrow));
        Intent borrow = shadowOf(book).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), borrow.getComponent().getClassName());
        assertEquals("森林音乐会", borrow.getStringExtra("title"));
        BookListActivity titled = Robolectric.buildActivity(BookListActivity.class, borrow).setup().get();
        assertEquals("森林音乐会", titled.tvTitle.getText().toString());
        BookListFragment list = (BookListFragment) titled.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        until(() -> list.books.size() == 1);
        BookScreensTest.tapRow(list.recyclerView, 0);
        Intent details = shadowOf(titled).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(6, details.getIntExtra("id", 0));
    }

    @Test
    public void anUnknownClassroomIsRefusedAndTapsWaitForTheLoad() throws Exception {
        // Reset before setup, since the refusal toast can already appear while the activity loads.
        ShadowToast.reset();
        ClassroomDetailsActivity missing = Robolectric.buildActivity(ClassroomDetailsActivity.class,
                new Intent(context, ClassroomDetailsActivity.class).putExtra("id", 99)).setup().get();
        // A tap before anything has loaded must not like anything: only the "内容不存在" toast appears
        // and the tag text stays empty.
        click(missing.tvTags);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", missing.tvTags.getText().toString());
    }
}
