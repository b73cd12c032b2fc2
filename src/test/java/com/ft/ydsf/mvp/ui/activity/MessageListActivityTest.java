/*
 * Tests the message list, a message's details, the unread marks and the notification-settings
 * prompt. The test object subscribes itself to EventBus so every PushEvent posted while it is
 * registered lands in events. openList waits for the first page. unreadMarks lays the list out at
 * a fixed size and counts rows whose tv_unread is visible. readFirst opens the first message for a
 * result, waits for it to load, closes it and hands the result code back to the list, the same
 * round trip the real activities make.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ft.ydsf.R;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.event.PushEvent;
import com.ft.ydsf.mvp.ui.fragment.MessageListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MessageLoadMoreListener;
import unnamed.UserSession;

/** The message list, a message's details, the unread marks and the notification prompt. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest extends ServerTest {
    /**
     * Filled by onEvent only between the register and unregister calls of the first test.
     */
    public final List<PushEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(PushEvent event) {
        events.add(event);
    }

    static MessageListFragment openList() throws Exception {
        MessageListFragment fragment = open(MessageListActivity.class);
        until(() -> fragment.messageList.size() > 0);
        return fragment;
    }

    static int unreadMarks(MessageListFragment fragment) {
        // The list is measured and laid out at 1080x1920 so its rows exist as children; only those
        // laid-out rows are counted.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        int shown = 0;
        for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
            shown += fragment.recyclerView.getChildAt(i).findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    /** Opens the first message from the list and closes it again; returns its result code. */
    static int readFirst(MessageListFragment fragment) throws Exception {
        click(fragment.recyclerView.getChildAt(0).findViewById(R.id.layout_item));
        // The list starts the details screen for a result, so the started intent is taken from the
        // for-result record; the same intent is passed back to receiveResult below so it matches
        // that request.
        Intent open = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(1, open.getIntExtra("id", 0));
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, open).setup().get();
        until(() -> details.message != null);
        assertEquals("您借阅的《动物的一百个问题》已逾期，请尽快归还。", details.tvDes.getText().toString());
        // Finishing the details screen fixes its result code, which is then delivered to the list
        // activity as if the screen had closed normally.
        details.finish();
        int result = shadowOf(details).getResultCode();
        shadowOf(fragment.getActivity()).receiveResult(open, result, null);
        return result;
    }

    @Test
    public void readingAMessageStopsItsUnreadMarkOnce() throws Exception {
        signIn("13800000001");
        EventBus.getDefault().register(this);
        MessageListFragment fragment = openList();
        assertEquals("系统消息", ((MessageListActivity) fragment.getActivity()).tvTitle.getText().toString());
        assertEquals(3, fragment.messageList.size());
        // Of the three messages, two start unread.
        assertEquals(2, unreadMarks(fragment));

        // Reading an unread message returns RESULT_OK, leaves one unread mark, and posts one
        // message PushEvent whose messageCount of -1 lowers the badge by one.
        assertEquals(Activity.RESULT_OK, readFirst(fragment));
        until(() -> unreadMarks(fragment) == 1);
        assertEquals(1, events.size());
        assertTrue(events.get(0).isMessage);
        assertEquals(-1, events.get(0).messageCount);

        // Reading the same message again returns RESULT_CANCELED and posts nothing, so the count
        // is lowered only once per message.
        assertEquals(Activity.RESULT_CANCELED, readFirst(fragment));
        assertEquals(1, events.size());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aPullLoadsPageOneAndPushingUpAppendsTheNext() throws Exception {
        signIn("13800000001");
        MessageListFragment fragment = openList();
        // With pageSize set to 2, a refresh reloads page one with two messages; a load-more then
        // appends the third and moves pageNum to 2.
        fragment.pageSize = 2;
        fragment.refreshLayout.autoRefresh();
        until(() -> fragment.messageList.size() == 2);
        // The listener is called directly instead of through a swipe gesture.
        new MessageLoadMoreListener(fragment).onLoadMore(fragment.refreshLayout);
        until(() -> fragment.messageList.size() == 3);
        assertEquals(2, fragment.pageNum);
        assertEquals("欢迎加入示例书房。", fragment.messageList.get(2).getBody());
    }

    @Test
    public void notificationsOffAskToTurnThemOn() throws Exception {
        signIn("13800000002");
        Context context = RuntimeEnvironment.getApplication();
        // Notifications are turned off before the list opens, so the prompt shows when it loads.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MessageListFragment fragment = openList();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).performClick();
        Intent settings = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(context.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserSession.getBoolean("first_notify", true));
    }
}
