/*
 * Hosts the main screen: three fragment pages in a non-swipeable pager driven by a bottom tab bar.
 * It is also the entry point for push payloads. A payload can arrive in the launch intent's
 * "extraMap" extra or, while the activity is alive, as a PushEvent on the event bus, and both
 * paths hand it to PushRouter. On view setup the tabs are added and the pager is bound to them.
 * When a login token exists, the device is then registered with the server for push.
 */
package com.ft.ydsf;

import android.os.Bundle;
import android.text.TextUtils;

import com.ft.baselibrary.base.BaseFragment;
import com.ft.baselibrary.base.FragmentAdapter;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.event.PushEvent;
import com.ft.ydsf.mvp.ui.fragment.BookFragment;
import com.ft.ydsf.mvp.ui.fragment.HomeFragment;
import com.ft.ydsf.mvp.ui.fragment.MineFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityDelegate;
import unnamed.BindEventBus;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.PageSelectedListener;
import unnamed.PushRouter;
import unnamed.ResUtils;
import unnamed.UserSession;

@BindEventBus
public class MainActivity extends MVPActivity<Object> implements ActivityDelegate {
    public QMUITabSegment mTabSegment;
    public QMUIViewPager mPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().hasExtra("extraMap")) {
            PushRouter.route(MainActivity.this, getIntent().getStringExtra("extraMap"));
        }
    }

    @Override
    public void initViews() {
        // Tabs must exist before setupViewPager binds the pager, because that binding keeps the
        // manually added tabs.
        setupTabs();
        setupViewPager();
        registerDevice();
    }

    public final List<BaseFragment> createFragments() {
        // Page order must match the tab order in setupTabs: index 0 is home, 1 is book and 2 is
        // mine.
        List<BaseFragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new BookFragment());
        list.add(new MineFragment());
        return list;
    }

    /**
     * 设置ViewPager
     */
    public final void setupViewPager() {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), createFragments());
        // A limit of 3 keeps all three pages alive once created, so switching tabs does not
        // rebuild them.
        mPager.setOffscreenPageLimit(3);
        mPager.setAdapter(adapter);
        mPager.setSwipeable(false);
        // Passing false stops the tab bar from rebuilding its tabs from adapter titles, which
        // keeps the icons and labels set in setupTabs.
        mTabSegment.setupWithViewPager(mPager, false);
        mPager.addOnPageChangeListener(new PageSelectedListener(this));
        // Index 1 opens the screen on the book-borrowing tab rather than the first tab.
        mPager.setCurrentItem(1);
    }

    /**
     * 设置Tab
     */
    public final void setupTabs() {
        mTabSegment.setDefaultNormalColor(ResUtils.getColor(R.color.tab_normal));
        mTabSegment.setDefaultSelectedColor(ResUtils.getColor(R.color.tab_select));
        QMUITabSegment.Tab homeTab = new QMUITabSegment.Tab(
                ResUtils.getDrawable(R.mipmap.tab_home), ResUtils.getDrawable(R.mipmap.tab_home_selected),
                "发现", false);
        QMUITabSegment.Tab bookTab = new QMUITabSegment.Tab(
                ResUtils.getDrawable(R.mipmap.tab_book), ResUtils.getDrawable(R.mipmap.tab_book_selected),
                "图书借阅", false);
        QMUITabSegment.Tab mineTab = new QMUITabSegment.Tab(
                ResUtils.getDrawable(R.mipmap.tab_me), ResUtils.getDrawable(R.mipmap.tab_me_selected),
                "我的", false);
        mTabSegment.addTab(homeTab).addTab(bookTab).addTab(mineTab);
    }

    public final void registerDevice() {
        // 注册设备，收推送
        if (TextUtils.isEmpty(UserSession.getToken())) {
            return;
        }
        HttpRequest httpRequest = HttpClient.post(Url.regDevice);
        httpRequest.add("relMemberId", UserSession.getUser().getId());
        httpRequest.add("deviceId", UserSession.getDeviceId());
        httpRequest.add("sysType", "android");
        // The response body is ignored, and only failures are acted on, by passing their code and
        // message to ErrorHandler.
        httpRequest.asString().subscribe(s -> {

        }, (OnError) error -> {
            ErrorHandler.handle(error.getErrCode(), error.getMessage());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof PushEvent) {
            PushEvent event = (PushEvent) object;
            if (event.isPush && !TextUtils.isEmpty(event.extraMap)) {
                PushRouter.route(MainActivity.this, event.extraMap);
            }
        }
    }
}
