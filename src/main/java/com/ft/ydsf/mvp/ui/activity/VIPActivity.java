/*
 * Membership screen. initData calls loadMemberInfo, which posts the stored user's id to
 * Url.memberInfo and fills the views on the main thread. The name and portrait come from the user
 * held in UserSession, while the address, card end and equity picture come from the response.
 * onClick shows a dialog asking the member to renew at an offline bookstore.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.bean.UserBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rxjava.rxlife.RxLife;

import unnamed.ActivityDelegate;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.PermissionDialog;
import unnamed.StatusBarUtils;
import unnamed.TitleBarUtils;
import unnamed.UserSession;
import unnamed.VipDialogListener;

public class VIPActivity extends MVPActivity<Object> implements ActivityDelegate {

    public QMUIRadiusImageView ivHead;
    public TextView tvEndTime;
    public TextView tvName;
    public TextView tvAddress;
    public SimpleDraweeView ivPic;
    public ImageView ivGif1;
    public View layoutTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initStatusBar() {
        // layoutTitle must already be bound, because TitleBarUtils receives it.
        TitleBarUtils.setTitleBar(this, layoutTitle);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initData() {
        loadMemberInfo();
    }

    public final void loadMemberInfo() {
        // Needs a stored user, because its id is read before the request is sent.
        HttpClient.post(Url.memberInfo).add("memberId", UserSession.getUser().getId()).asObject(UserBean.class).as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    // The name and portrait are filled even when the response body is null,
                    // because they come from the session user.
                    UserBean user = UserSession.getUser();
                    tvName.setText(user.getName());

                    // fallback covers a null portrait URL and error covers a failed load; both
                    // show the default head.
                    RequestOptions options = new RequestOptions().centerCrop().fallback(R.mipmap.default_head).error(R.mipmap.default_head);
                    Glide.with(this).load(user.getPortraitUrl()).apply(options).into(ivHead);

                    if (bean != null) {
                        tvAddress.setText(bean.getLibraryAddress());
                        tvEndTime.setText(bean.getCardEnd() + "到期");
                        float aspectRatio = bean.getEquityWidth() / bean.getEquityHeight();
                        // Set before the image loads, so the drawee's height follows its width.
                        // For example, an equity image 600 wide and 300 high gives a ratio of 2.
                        ivPic.setAspectRatio(aspectRatio);
                        ImageLoader.getInstance(this).loadImage(ivPic, bean.getEquityUrl());
                    }
                }, (OnError) error -> {
                    Logger.log("devlog", "errorMsg: " + error.getMessage());
                    ErrorHandler.handle(error.getErrCode(), error.getMessage(), this);
                });
    }

    /**
     * Takes no View argument; the renewal button's listener in VIPActivity_ViewBinding receives
     * this activity.
     */
    public void onClick() {
        PermissionDialog permissionDialog = new PermissionDialog(this);
        permissionDialog.setMessage("请联系线下书店进行续费动作");
        permissionDialog.setButtonText("我知道了");
        permissionDialog.setOnButtonClickListener(new VipDialogListener(this));
        permissionDialog.show();
    }
}
