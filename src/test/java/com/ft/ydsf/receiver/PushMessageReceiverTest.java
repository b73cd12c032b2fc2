/*
 * Drives the app's push receiver with the broadcasts that MessageReceiver turns into callbacks,
 * and checks where each push ends up. With no running task, a tap starts SplashActivity with the
 * extraMap and posts nothing. With one running task, a received notification and a tap both become
 * PushEvents on the default EventBus, which onEvent collects here. PushRouter then turns the
 * tapped event's extraMap into the screen to open.
 */
package com.ft.ydsf.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.event.PushEvent;
import com.ft.ydsf.mvp.ui.activity.MessageListActivity;
import com.ft.ydsf.mvp.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PushRouter;
import unnamed.UserSession;

/** A push arrives, is tapped, and opens what it is about, whether the app runs or not. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest extends ServerTest {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<PushEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(PushEvent event) {
        events.add(event);
    }

    @Before
    public void signInFirst() {
        signIn("13800000001");
        UserSession.putBoolean("firstInstall", true);
        // The default EventBus is one instance for the whole process, so the @After unregister
        // keeps later tests' events out of this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    void tap(String extraMap) {
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_OPENED).setPackage(app.getPackageName()).putExtra("extraMap", extraMap));
        // Robolectric delivers broadcasts through the main looper, so idling it runs the receiver,
        // and anything it posts, before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTapWhileTheAppIsClosedStartsItAndOpensTheMessage() throws Exception {
        tap("{\"id\":\"2\"}");
        // getNextStartedActivity removes the intent it returns, and gives null when none is
        // queued.
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(events.isEmpty());

        // Splash hands it on to Main, which opens the message (SplashActivityTest).
        assertEquals("{\"id\":\"2\"}", start.getStringExtra("extraMap"));
    }

    @Test
    public void aTapWhileTheAppRunsIsRoutedThroughTheBus() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // This test expects one running task to mark the app as running; with none, as in the
        // first test, the app is started instead.
        shadowOf(manager).setTasks(Collections.singletonList(new ActivityManager.RunningTaskInfo()));
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName()).putExtra("title", "新消息"));
        tap("{\"type\":\"notice\"}");
        // One event from RECEIVE, then one from the tap; EventBus's default POSTING mode delivers
        // synchronously, which keeps that order.
        assertEquals(2, events.size());
        assertTrue(events.get(0).isMessage);
        assertEquals(-1, events.get(0).messageCount);
        assertTrue(events.get(1).isPush);
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        Activity running = Robolectric.buildActivity(Activity.class).setup().get();
        PushRouter.route(running, events.get(1).extraMap);
        assertEquals(MessageListActivity.class.getName(), shadowOf(running).getNextStartedActivity().getComponent().getClassName());
        // The earlier intent was already taken, so this checks a new start: an extraMap that is
        // not JSON still opens MessageListActivity.
        PushRouter.route(running, "not json");
        assertEquals(MessageListActivity.class.getName(), shadowOf(running).getNextStartedActivity().getComponent().getClassName());
    }
}
