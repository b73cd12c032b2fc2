/*
 * Shows the member's profile page: a title bar, name, portrait, library address, card end date and
 * card image, with entries to settings, a borrowing report page and the VIP screen. initView sets
 * the title and loads member info once; a MineEvent with isRefresh reloads it, and WXShareEvent
 * results become toasts. The views are public fields filled by the view binding class, which must
 * run before initView touches them.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.UserBean;
import com.ft.ydsf.event.MineEvent;
import com.ft.ydsf.event.WXShareEvent;
import com.ft.ydsf.mvp.ui.activity.SettingActivity;
import com.ft.ydsf.mvp.ui.activity.VIPActivity;
import com.ft.ydsf.mvp.ui.activity.WebViewActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityDelegate;
import unnamed.BindEventBus;
import unnamed.HttpClient;
import unnamed.UserSession;
import unnamed.ErrorHandler;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.ToastUtils;

@BindEventBus
public class MineFragment extends MVPFragment<Object> implements ActivityDelegate {

    public TextView tvTitle;
    public ImageView ivBack;

    public QMUIRadiusImageView ivHead;
    public TextView tvEndTime;
    public TextView tvName;
    public TextView tvAddress;
    public SimpleDraweeView ivVipBg;

    public String tag = MineFragment.class.getSimpleName();

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的");
        tvTitle.setTextSize(19f);
        ivBack.setVisibility(View.GONE);

        loadUserInfo();
    }

    /**
     * Name and portrait come from the cached UserSession user, while address, end date and card
     * image come from the response; when userBean is null those three views keep what they showed.
     */
    public final void loadUserInfo() {
        HttpClient.post(Url.memberInfo)
                .add("memberId", UserSession.getUser().getId())
                .asObject(UserBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        userBean -> {
                            UserBean memberBean = UserSession.getUser();
                            tvName.setText(memberBean.getName());
                            // fallback covers a null portrait URL and error a failed load; both
                            // show the default head image, centre-cropped.
                            RequestOptions requestOptions = new RequestOptions().centerCrop().fallback(R.mipmap.default_head).error(R.mipmap.default_head);
                            Glide.with(this).load(memberBean.getPortraitUrl()).apply(requestOptions).into(ivHead);
                            if (userBean != null) {
                                tvAddress.setText(userBean.getLibraryAddress());
                                // The card end value is shown with a fixed suffix appended after
                                // it.
                                tvEndTime.setText(userBean.getCardEnd() + "到期");
                                ImageLoader.getInstance(getContext()).loadImage(ivVipBg, userBean.getCardUrl());
                            }
                        },
                        (OnError) errorInfo -> {
                            Logger.log("dev", "errorMsg: " + errorInfo.getMessage());
                            ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
                        });
    }


    /**
     * Dispatches on the clicked view's id; ids other than the three handled do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.layout_report:
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The report page is a bundled asset opened in WebViewActivity, with the member id
                // passed as a query parameter and sharing turned on through the isShare extra.
                intent.putExtra("url", "file:///android_asset/www/borrow.html?memberId=" + UserSession.getUser().getId());
                intent.putExtra("isShare", true);
                startActivity(intent);
                break;
            case R.id.card_view:
                startActivity(new Intent(getContext(), VIPActivity.class));
                break;
        }
    }


    /**
     * Delivered on the main thread, so toasts and view updates here need no thread switch. The
     * Object parameter lets one method take both event types; any other type falls through
     * unhandled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof WXShareEvent) {
            WXShareEvent shareEvent = (WXShareEvent) event;
            // ERR_OK and ERR_USER_CANCEL each get their own message; every other code gets the
            // failure message.
            switch (shareEvent.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.show("分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show("分享取消");
                    break;
                default:
                    ToastUtils.show("分享失败");
                    break;
            }
        } else if (event instanceof MineEvent) {
            MineEvent mineEvent = (MineEvent) event;
            // Only a MineEvent with isRefresh set reloads; otherwise it is ignored.
            if (mineEvent.isRefresh) {
                loadUserInfo();
            }
        }

    }
}
