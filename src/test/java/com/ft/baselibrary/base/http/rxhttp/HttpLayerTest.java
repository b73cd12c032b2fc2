/*
 * Exercises the rxhttp layer in two ways. Real requests go to the LibraryServer that ServerTest
 * starts for each test, and ResponseParser is driven directly on hand-built OkHttp responses.
 * Successes are read with blockingFirst; failures are captured by errorOf, which pulls the
 * Observable's error out as an ErrorInfo through the OnError callback. The last test follows a
 * stale token from a screen's request, through the forced LogoutActivity, to the session wipe on
 * confirm.
 */
package com.ft.baselibrary.base.http.rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ft.ydsf.ServerTest;
import com.ft.ydsf.bean.StateBean;
import com.ft.ydsf.bean.UserBean;
import com.ft.ydsf.mvp.ui.activity.ForgetPasswordActivity;
import com.ft.ydsf.mvp.ui.activity.LoginActivity;
import com.ft.ydsf.mvp.ui.activity.LogoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.ParseException;
import unnamed.HttpClient;
import unnamed.UserSession;

/** The HTTP layer against the server stand-in, and the rules of the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest extends ServerTest {

    /**
     * blockingSubscribe runs on the calling thread until the stream ends. Any onNext fails the
     * test, and the one-element array lets the lambda hand the ErrorInfo out. The result is null
     * if the stream completes without an error.
     */
    static ErrorInfo errorOf(io.reactivex.Observable<?> request) {
        ErrorInfo[] error = new ErrorInfo[1];
        request.blockingSubscribe(any -> fail("answered " + any), (OnError) info -> error[0] = info);
        return error[0];
    }

    @Test
    public void loginRequestAnswersAUserOrARefusalThroughOnError() {
        // A good login answers a UserBean with loginState 0 and a non-empty token.
        UserBean user = HttpClient.post(Url.login).add("mobile", "13800000001").add("password", "123456")
                .asObject(UserBean.class).blockingFirst();
        assertEquals(0, user.getLoginState());
        assertEquals("13800000001", user.getMobile());
        assertFalse(user.getToken().isEmpty());

        // An unregistered mobile comes back as an error, not a StateBean; the server's errCode and
        // message reach ErrorInfo unchanged.
        ErrorInfo refused = errorOf(HttpClient.post(Url.verifyNo).add("mobile", "13900000000").asObject(StateBean.class));
        assertEquals("404", refused.getErrCode());
        assertEquals("该手机号未注册", refused.getMessage());
    }

    @Test
    public void unreachableServerIsReportedAsAServerFault() {
        // Stopping the server first makes the connection fail. ErrorInfo reports this with no
        // errCode and the generic server-fault text.
        server.stop();
        ErrorInfo error = errorOf(HttpClient.post(Url.login).add("mobile", "13800000001").asObject(UserBean.class));
        assertNull(error.getErrCode());
        assertEquals("服务器异常，请稍后再试", error.getMessage());
    }

    /**
     * Wraps the given JSON in a minimal 200 response, so ResponseParser runs without a network;
     * the request URL is there only because the builder requires one.
     */
    static Response answer(String json) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
    }

    @Test
    public void envelopeRules() throws Exception {
        // Status 1 with a data object: data is parsed into the bean, so nums is 4.
        StateBean state = new ResponseParser<StateBean>(StateBean.class)
                .onParse(answer("{\"status\":1,\"data\":{\"state\":1,\"nums\":4}}"));
        assertEquals(4, state.getNums());
        // String data may come as the message alone.
        assertEquals("已发送", new ResponseParser<String>(String.class)
                .onParse(answer("{\"status\":1,\"message\":\"已发送\"}")));
        try {
            // Status 1 with no data is a ParseException for a non-String type, and its message is
            // the envelope's message.
            new ResponseParser<StateBean>(StateBean.class).onParse(answer("{\"status\":1,\"message\":\"空\"}"));
            fail("no data");
        } catch (ParseException e) {
            assertEquals("空", new ErrorInfo(e).getMessage());
        }
        try {
            // Status 0 is a refusal even when data is present; errCode 409 and its message come
            // through.
            new ResponseParser<StateBean>(StateBean.class)
                    .onParse(answer("{\"status\":0,\"errCode\":\"409\",\"message\":\"不能延期\",\"data\":{\"state\":1}}"));
            fail("refused");
        } catch (ParseException e) {
            ErrorInfo info = new ErrorInfo(e);
            assertEquals("409", info.getErrCode());
            assertEquals("不能延期", info.getMessage());
        }
        try {
            // A refusal with no message falls back to the errCode as the message, so "500" is what
            // getMessage gives.
            new ResponseParser<StateBean>(StateBean.class).onParse(answer("{\"status\":0,\"errCode\":\"500\"}"));
            fail("refused");
        } catch (ParseException e) {
            assertEquals("500", new ErrorInfo(e).getMessage());
        }
    }

    @Test
    public void invalidTokenForcesLogout() throws Exception {
        // A member holding only a token is enough for requests to carry it; this token is one the
        // server refuses.
        UserBean stale = new UserBean();
        stale.setToken("no-longer-valid");
        UserSession.saveUser(stale);
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        screen.etMobile.setText("13800000001");
        // The tap sends the SMS-code request from a real screen, so the refusal goes through the
        // app's own handling path.
        screen.tvVerifyCode.performClick();

        Intent[] notice = new Intent[1];
        // until keeps idling the main looper, where the answer is handled, until the app has
        // started an activity.
        until(() -> (notice[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LogoutActivity.class.getName(), notice[0].getComponent().getClassName());
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, notice[0]).setup().get();
        assertEquals("登录已失效，请重新登录", logout.contentView.getText().toString());

        // Confirming clears the session, starts LoginActivity with CLEAR_TASK so the old task is
        // dropped, and finishes the notice.
        logout.confirmView.performClick();
        assertNull(UserSession.getUser());
        Intent login = shadowOf(logout).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(logout.isFinishing());
    }
}
