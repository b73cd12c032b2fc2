/*
 * Drives the app's start as Android would: the launcher intent opens SplashActivity, and its
 * countdown runs out on the idled main looper. On a first run the splash starts the agreement for
 * a result, and the test forwards the agreement's answer. Accepting stores firstInstall and leads
 * to login. Declining starts nothing more. Once the flag is set and a member is signed in, the
 * splash opens MainActivity and passes a push payload on to it.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ft.ydsf.App;
import com.ft.ydsf.MainActivity;
import com.ft.ydsf.ServerTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.UserSession;

/** The app's start: splash countdown, the first-run agreement, then login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTest {

    /** Starts the launcher as Android does and lets the 2 s countdown run out. */
    static SplashActivity launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Idling 3 s runs every posted step of the 2 s countdown, so whatever the splash starts is
        // already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    static Intent launcher() {
        // The same launch intent the home screen uses, so the splash is started through its
        // launcher entry.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void firstRunShowsAgreementThenLogin() {
        SplashActivity splash = launch(launcher());
        // After the countdown the label still reads "1s", and the screen moves on without showing
        // "0s".
        assertEquals("1s", splash.tvTimer.getText().toString());
        // With firstInstall unset, the splash first starts AgreementTipActivity for a result.
        ShadowActivity.IntentForResult tip = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(AgreementTipActivity.class.getName(), tip.intent.getComponent().getClassName());

        AgreementTipActivity agreement = Robolectric.buildActivity(AgreementTipActivity.class, tip.intent).setup().get();
        assertTrue(agreement.textView.getText().toString().endsWith("《隐私政策》和《用户协议》。"));
        agreement.tvBtnSure.performClick();
        assertTrue(agreement.isFinishing());
        // Forwards the agreement's answer by hand. Accepting stores firstInstall as true, starts
        // LoginActivity and finishes the splash.
        shadowOf(splash).receiveResult(tip.intent, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());

        assertTrue(UserSession.getBoolean("firstInstall", false));
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(Robolectric.buildActivity(LoginActivity.class, login).setup().get().etMobile);
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        SplashActivity splash = launch(launcher());
        Intent tip = shadowOf(splash).getNextStartedActivityForResult().intent;
        AgreementTipActivity agreement = Robolectric.buildActivity(AgreementTipActivity.class, tip).setup().get();
        agreement.tvBtnCancel.performClick();

        // Declining returns RESULT_CANCELED and leaves firstInstall unset. The only intent the
        // splash ever started is the agreement itself.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(agreement).getResultCode());
        assertTrue(agreement.isFinishing());
        assertFalse(UserSession.getBoolean("firstInstall", false));
        assertEquals(tip, shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterRunWithTokenStartsPushAndMainWithThePushPayload() throws Exception {
        // Setting the flag skips the agreement, and signing in stores a token, so the splash goes
        // straight to MainActivity.
        UserSession.putBoolean("firstInstall", true);
        signIn("13800000001");
        // The next process start: the app starts push, so this device gets its id.
        App.getInstance().onCreate();
        assertNotNull(UserSession.getDeviceId());

        // The push payload travels as the JSON string in "extraMap". Main reads it and opens
        // MessageDetailsActivity with id 5.
        Intent fromPush = launcher().putExtra("extraMap", "{\"type\":\"message\",\"id\":\"5\"}");
        SplashActivity splash = launch(fromPush);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Main opens on the book tab of three, registers the device and opens the pushed message.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Three tabs, starting on the book tab at pager index 1.
        assertEquals(3, home.mTabSegment.getChildCount());
        assertEquals(1, home.mPager.getCurrentItem());
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(5, open.getIntExtra("id", 0));
        // Main sends the device id to the server, which stores it under member "1".
        until(() -> UserSession.getDeviceId().equals(server.device("1")));
        click(home.mTabSegment.getChildAt(2));
        assertEquals(2, home.mPager.getCurrentItem());
    }
}
