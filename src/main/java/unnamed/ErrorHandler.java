/*
 * Static helpers for server refusals, switching between screens, the keyboard and task checks.
 * Login success and logout both clear the task stack and finish the current screen, so Back cannot
 * return to the screen that came before.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ft.baselibrary.BaseApplication;
import com.ft.ydsf.MainActivity;
import com.ft.ydsf.mvp.ui.activity.BookDetailsActivity;
import com.ft.ydsf.mvp.ui.activity.LoginActivity;
import com.ft.ydsf.mvp.ui.activity.LogoutActivity;

/**
 * The app's shared answers: a server refusal, where to go after start, login and logout.
 */
public class ErrorHandler {
    /**
     * errCode of the server's answer when the member's token is no longer valid.
     */
    public static final String TOKEN_INVALID = "401";

    /**
     * An invalid token leads to the forced-logout notice; any other refusal is shown as a toast.
     */
    public static void handle(String errCode, String message, Activity activity) {
        if (TOKEN_INVALID.equals(errCode)) {
            // With no Activity, the application context starts the screen.
            Context context = activity != null ? activity : BaseApplication.getContext();
            Intent intent = new Intent(context, LogoutActivity.class);
            intent.putExtra("extra_tip", message);
            if (activity == null) {
                // An Activity started from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, or Android refuses to start it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            // An empty message falls back to the code, so errCode "500" with message "" shows
            // "500".
            ToastUtils.show(TextUtils.isEmpty(message) ? errCode : message);
        }
    }

    public static void handle(String errCode, String message) {
        // Passes no Activity, so a token refusal starts the notice from the application context in
        // a new task.
        handle(errCode, message, null);
    }

    public static void startLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void startMain(Activity activity, String extraMap) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The extra is set only when extraMap is non-empty, so MainActivity sees no "extraMap" key
        // at all for null or "".
        if (!TextUtils.isEmpty(extraMap)) {
            intent.putExtra("extraMap", extraMap);
        }
        activity.startActivity(intent);
    }

    /**
     * The page of one book, from a list of the member's own records.
     */
    public static void startBookDetails(Context context, int bookId) {
        // The id goes in as an int extra named "id".
        context.startActivity(new Intent(context, BookDetailsActivity.class).putExtra("id", bookId));
    }

    public static void onLoginSuccess(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every screen below, so MainActivity becomes the root,
        // and finishing the login screen removes it too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Forgets the member and starts over at login, in a new task.
     */
    public static void logout(Activity activity) {
        // The session is cleared before LoginActivity starts, so the new screen already sees no
        // member.
        UserSession.clear();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void hideSoftInput(Activity activity) {
        // With no focused view there is no window token to hide from, so nothing happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Whether the app has a task with its screens open.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android 5, getRunningTasks returns only the caller's own tasks, so asking for one
        // task is enough to tell whether the app has any.
        return !manager.getRunningTasks(1).isEmpty();
    }
}
