/*
 * Handles the outcome of starting the push service. A failure is only logged. On success, the push
 * device id is stored in the user session, and if a user is logged in with a non-empty token, that
 * id is registered with the server.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.App;

public class CloudPushInitCallback  implements CommonCallback{

    public final App applicationContext;

    public final CloudPushService pushService;

    public CloudPushInitCallback(App applicationContext, CloudPushService pushService) {
        this.applicationContext = applicationContext;
        this.pushService = pushService;
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        Logger.info("App", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
    }

    @Override
    public void onSuccess(String result) {
        Logger.info("App", "init cloudchannel success");
        String deviceId = pushService.getDeviceId();
        Logger.log("deviceId>>>>>>>>>", deviceId);
        UserSession.setDeviceId(deviceId);
        // Both checks are needed because the request carries the user's id; without a user or
        // token the device id is only stored locally.
        if(UserSession.getUser()!=null&&!TextUtils.isEmpty(UserSession.getToken())){
            HttpRequest hr = HttpClient.post(Url.regDevice);
            hr.add("relMemberId",UserSession.getUser().getId());
            hr.add("deviceId",deviceId);
            hr.add("sysType","android");
            // The reply and any error are both ignored, so registration is not retried or
            // reported.
            hr.asString().subscribe(response -> {
            }, (OnError) error -> {

            });
        }
    }
}
