/*
 * Sets up process-wide services at application start and keeps the running instance in a static
 * field. onCreate stores the instance and configures the image pipeline and the HTTP client. Then,
 * only when the stored "firstInstall" flag is true, it starts crash reporting, analytics and push,
 * in that order. Push setup initialises the cloud push service, creates a notification channel on
 * Android 8.0 and newer, and then registers the device-vendor channels.
 */
package com.ft.ydsf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.ft.baselibrary.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;

import unnamed.AppErrorHandler;
import unnamed.CloudPushInitCallback;
import unnamed.DiskCookieJar;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.MemoryCacheSupplier;
import unnamed.SslUtils;
import unnamed.UserSession;

public class App extends BaseApplication {
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    public final void initPush(Context context) {
        PushServiceFactory.init(context);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CloudPushInitCallback(this, pushService));
        // Notification channels exist only from API 26 (O), so older releases skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
           CharSequence name = getString(R.string.app_name);
           String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("1", name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Android reads this array as alternating off and on durations in milliseconds,
            // starting with a delay.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(channel);
        }
        initVendorPush();
    }

    public final void initVendorPush() {
        MiPushRegister.register(this, "xxx", "xxx");
        HuaWeiRegister.register(this);
        OppoRegister.register(this, "xxx", "xxx");
        MeizuRegister.register(this, "xxx", "xxx");
        VivoRegister.register(this);
    }

    public final void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", GlobalConfig.isDebuggable);
    }

    public final void initImageLoader() {
        DiskCacheConfig.Builder diskCacheConfig = DiskCacheConfig.newBuilder(this);
        // 100 × 1024 × 1024 = 104,857,600 bytes, a 100 MiB cap for the main disk cache.
        diskCacheConfig.setMaxCacheSize(100 * 1024 * 1024);
        DiskCacheConfig config = diskCacheConfig.build();
        MemoryCacheSupplier memoryCacheSupplier = new MemoryCacheSupplier(this);
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this);
        builder.setBitmapMemoryCacheParamsSupplier(memoryCacheSupplier);
        builder.setMainDiskCacheConfig(config);
        // RGB_565 stores two bytes per pixel and no alpha, half the memory of ARGB_8888, so
        // transparent images lose their transparency.
        builder.setBitmapsConfig(Bitmap.Config.RGB_565);
        ImageLoader.initialize(this, builder.build());
    }

    public final void initHttp() {
        try {
            // The catch swallows the exception RxJava throws when its plugins are locked down,
            // which leaves the previous handler in place.
            RxJavaPlugins.setErrorHandler(new AppErrorHandler(this));
        } catch (Exception e) {
        }

        // The cookie jar is given a folder named "RxHttpCookie" inside the external cache
        // directory.
        File cookieDiskCache = new File(this.getExternalCacheDir(), "RxHttpCookie");
        SslUtils.SslParams sslParams = SslUtils.getSslParams();
        // Connect, read and write each time out after 10 seconds. TLS uses the socket factory and
        // trust manager from SslUtils, with the platform's default hostname verifier.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new DiskCookieJar(cookieDiskCache))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .build();
        // Later requests, such as MainActivity.registerDevice, are built through HttpClient.post
        // on this client.
        HttpClient.init(client);
        HttpClient.setDebug(GlobalConfig.isDebuggable);
    }

    public final void initAppStartup() {
        // Crash reporting is started before analytics and push, so it is already active while they
        // initialise.
        initCrashReport();
        initUmeng();
        initPush(this);
    }

    public final void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", null, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(GlobalConfig.isDebuggable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any init step, so code those steps trigger can already reach
        // App.getInstance().
        instance = this;

        initImageLoader();
        initHttp();
        // With false as the fallback, a missing key skips crash reporting, analytics and push on
        // this launch.
        if (UserSession.getBoolean("firstInstall", false)) {
            initAppStartup();
        }
    }
}
