/*
 * Settings screen. initView shows the title and the disk cache size. onClick dispatches taps by
 * view id: logout and cache clearing open confirm dialogs, and the other taps open the password,
 * feedback and about screens. The confirm listeners receive this activity. onEventMainThread is
 * the EventBus subscriber; a MineEvent with isRefresh set calls loadUserInfo, which posts to
 * Url.test and stores the returned user in UserSession.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.bean.UserBean;
import com.ft.ydsf.event.MineEvent;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityDelegate;
import unnamed.AppDirs;
import unnamed.BindEventBus;
import unnamed.CacheManager;
import unnamed.ClearCacheConfirmListener;
import unnamed.ConfirmDialog;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.LogoutConfirmListener;
import unnamed.Logger;
import unnamed.UserSession;

@BindEventBus
public class SettingActivity extends MVPActivity<Object> implements ActivityDelegate {

    public TextView tvTitle;
    public TextView tvCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("设置");

        // The label shows the cache's size; clearing waits for the member's confirmation.
        tvCache.setText(AppDirs.formatFileSize(CacheManager.getInstance().getDiskCache().getSize()));
    }

    @Override
    public void initData() {
    }

    public final void loadUserInfo() {
        // RxLife.asOnMain delivers results on the main thread and ends the subscription with this
        // activity's lifecycle.
        HttpClient.post(Url.test).asObject(UserBean.class).as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    // Only the stored user changes here; nothing on this screen is refreshed.
                    UserSession.saveUser(bean);

                }, (OnError) error -> {
                    Logger.log("devlog", "errorMsg: " + error.getMessage());
                    // Failures go to ErrorHandler with the server's error code, its message and
                    // this activity.
                    ErrorHandler.handle(error.getErrCode(), error.getMessage(), this);
                });
    }

    public final void clearCache() {
        CacheManager.getInstance().getDiskCache().clear();

        // The size is read again after clear rather than assumed to be zero, so the label shows
        // whatever remains.
        long size = CacheManager.getInstance().getDiskCache().getSize();
        tvCache.setText(AppDirs.formatFileSize(size));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logout: {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
                builder.setConfirmText("确定");
                builder.setMessage("确定退出登录吗？");
                builder.setCancelText("取消");
                // The two confirm dialogs differ only in their message and their confirm listener.
                builder.setConfirmTextColor(Color.parseColor("#FF733D"));
                builder.setOnConfirmListener(new LogoutConfirmListener(this));
                ConfirmDialog dialog = builder.build();
                dialog.show();
            }
            break;
            case R.id.layout_security: {
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
            }
            break;
            case R.id.layout_clear: {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
                builder.setConfirmText("确定");
                builder.setMessage("确定清除缓存吗？");
                builder.setCancelText("取消");
                builder.setConfirmTextColor(Color.parseColor("#FF733D"));
                builder.setOnConfirmListener(new ClearCacheConfirmListener(this));
                ConfirmDialog dialog = builder.build();
                dialog.show();
            }
            break;
            case R.id.layout_feedback: {
                startActivity(new Intent(this, FeedbackActivity.class));
            }
            break;
            case R.id.layout_about_us: {
                startActivity(new Intent(this, AboutActivity.class));
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof MineEvent) {
            boolean isRefresh = ((MineEvent) event).isRefresh;
            if (isRefresh) {
                loadUserInfo();
            }
        }
    }

}
