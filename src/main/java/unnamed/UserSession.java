/*
 * Keeps the signed-in member and the app's boolean flags in one private SharedPreferences file.
 * saveUser writes the member as JSON, getUser reads it back, and getToken is derived from that
 * read on every call. clear removes only the member key. Every method reopens the file through
 * prefs() and writes with apply(), which updates the in-memory values at once and writes to disk
 * in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ft.baselibrary.BaseApplication;
import com.ft.ydsf.bean.UserBean;

/**
 * The signed-in member and the app's flags, kept in SharedPreferences. The member is stored as
 * JSON; the token is the member's token, empty when nobody is signed in.
 */
public class UserSession {
    public static final String PREFS_NAME = "user_session";
    public static final String KEY_USER = "user";
    public static final String KEY_DEVICE_ID = "deviceId";

    public static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static UserBean getUser() {
        return JsonUtils.fromJson(prefs().getString(KEY_USER, null), UserBean.class);
    }

    public static void saveUser(UserBean user) {
        prefs().edit().putString(KEY_USER, JsonUtils.toJson(user)).apply();
    }

    /**
     * Forgets the member; the flags and the device id stay.
     */
    public static void clear() {
        prefs().edit().remove(KEY_USER).apply();
    }

    public static String getToken() {
        UserBean user = getUser();
        // Only a missing member maps to the empty string; a stored member whose own token is null
        // still yields null here.
        return user == null ? "" : user.getToken();
    }

    public static String getDeviceId() {
        return prefs().getString(KEY_DEVICE_ID, null);
    }

    public static void setDeviceId(String deviceId) {
        prefs().edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    /**
     * Flag keys are chosen by the caller and share the file with KEY_USER and KEY_DEVICE_ID, so a
     * flag named "user" or "deviceId" would collide with those entries.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
