/*
 * Tests the login screen the way the app reaches it at start-up, and the forgotten-password flow
 * that leads away from it. openLogin stores "firstInstall" in UserSession, launches SplashActivity
 * through SplashActivityTest's helpers and builds LoginActivity from the intent the splash
 * started. toastAfter fills in the account and password, taps login and waits for the first toast.
 * The tests check that a successful login opens MainActivity and stores the user and token, that
 * bad input is refused in a fixed order, and that a new password set after an SMS code is accepted
 * by a direct login request.
 */
package com.ft.ydsf.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.ServerTest;
import com.ft.ydsf.bean.UserBean;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpClient;
import unnamed.UserSession;

/** Logging in, and setting a new password after an SMS code, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    /** The app starts with the agreement accepted and nobody signed in: the login screen. */
    static LoginActivity openLogin() {
        // Written before the splash launches so that the splash already sees it at launch.
        UserSession.putBoolean("firstInstall", true);
        SplashActivity splash = SplashActivityTest.launch(SplashActivityTest.launcher());
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static String toastAfter(LoginActivity login, String account, String password) throws Exception {
        // Resetting first means the wait returns the toast from this login attempt, not an earlier
        // one.
        ShadowToast.reset();
        login.etMobile.setText(account);
        login.etPassword.setText(password);
        click(login.ivLogin);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginWithMobileOrMemberCodeOpensMain() throws Exception {
        LoginActivity login = openLogin();
        // The privacy checkbox must be ticked, otherwise login stops with "请先勾选隐私政策", as refusals
        // shows.
        click(login.tvAgreement);
        login.etMobile.setText("13800000001");
        login.etPassword.setText("123456");
        assertTrue(login.ivLogin.isEnabled());
        click(login.ivLogin);

        // A one-element array lets the lambda store the intent it finds, because a lambda may only
        // capture effectively final locals.
        Intent[] main = new Intent[1];
        until(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals("com.ft.ydsf.MainActivity", main[0].getComponent().getClassName());
        assertEquals("13800000001", UserSession.getUser().getMobile());
        assertTrue(!UserSession.getToken().isEmpty());
        // On success the login screen finishes itself after starting MainActivity.
        assertTrue(login.isFinishing());

        LoginActivity again = openLogin();
        // tvVip switches to member-code login: the mobile region is hidden and the title changes,
        // and "M0002" is then accepted as the account.
        click(again.tvVip);
        assertEquals(View.GONE, again.layoutMobileRegion.getVisibility());
        assertEquals("会员号登录", again.tvLoginTitle.getText().toString());
        click(again.tvAgreement);
        again.etMobile.setText("M0002");
        again.etPassword.setText("123456");
        click(again.ivLogin);
        until(() -> shadowOf(again).getNextStartedActivity() != null);
        assertEquals("M0002", UserSession.getUser().getMemberCode());
    }

    @Test
    public void refusals() throws Exception {
        LoginActivity login = openLogin();
        // The checks come in this order: the agreement before the number format, the format (a
        // seven-digit number) before any server call, then the wrong password and the expired
        // member from the server. No user is stored and no screen is started after any of them.
        assertEquals("请先勾选隐私政策", toastAfter(login, "13800000001", "123456"));
        click(login.tvAgreement);
        assertEquals("手机号格式不正确", toastAfter(login, "1380000", "123456"));
        assertEquals("手机号/密码输入错误，请检查后重新输入", toastAfter(login, "13800000001", "654321"));
        assertEquals("尊敬的会员您好，您的会员已到期，如需再次登录，请联系店员!", toastAfter(login, "13800000003", "123456"));
        assertNull(UserSession.getUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        LoginActivity login = openLogin();
        click(login.findViewById(com.ft.ydsf.R.id.tv_btn_forget));
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        forget.etMobile.setText("13800000002");
        click(forget.tvVerifyCode);
        // Waits for both the server recording a code and the button being disabled, i.e. the
        // countdown having begun.
        until(() -> server.lastSmsCode("13800000002") != null && !forget.tvVerifyCode.isEnabled());
        // Moving the main looper's clock on by one second makes the button read "59s后重新获取".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重新获取", forget.tvVerifyCode.getText().toString());

        ShadowToast.reset();
        // Picks a code that surely differs from the real one: "111111" if the server sent
        // "000000", otherwise "000000".
        forget.etCode.setText("000000".equals(server.lastSmsCode("13800000002")) ? "111111" : "000000");
        click(forget.tvNext);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        forget.etCode.setText(server.lastSmsCode("13800000002"));
        click(forget.tvNext);
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(forget).getNextStartedActivity()) != null);
        assertEquals("13800000002", next[0].getStringExtra("mobile"));

        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class, next[0]).setup().get();
        ShadowToast.reset();
        password.etPassword.setText("abc");
        click(password.tvNext);
        // A too-short password is rejected locally, which is why the toast can be asserted right
        // away without waiting.
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        password.etPassword.setText("newpass88");
        click(password.tvNext);
        // The password screen finishes after the change succeeds, and its toast uses the custom
        // view, so the label is read from tv_toast_text.
        until(password::isFinishing);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.ft.ydsf.R.id.tv_toast_text);
        assertEquals("修改成功", toast.getText().toString());

        // A direct login request with the new password confirms that the server stored it.
        UserBean user = HttpClient.post(Url.login).add("mobile", "13800000002").add("password", "newpass88")
                .asObject(UserBean.class).blockingFirst();
        assertEquals(0, user.getLoginState());
    }
}
