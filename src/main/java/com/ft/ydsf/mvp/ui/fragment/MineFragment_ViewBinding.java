/*
 * Connects MineFragment to its inflated layout. The constructor must run on the UI thread with the
 * fragment's root view before initView, which writes to tvTitle and ivBack and would fail on null
 * fields. unbind undoes everything the constructor did and may run only once.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.ydsf.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import unnamed.CardClickListener;
import unnamed.ReportClickListener;
import unnamed.ViewFinder;
import unnamed.SettingClickListener;

/**
 * Binds seven views of MineFragment and attaches click listeners to three more. Those three are
 * kept in settingView, reportView and cardView so that unbind can detach them.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    public MineFragment target;

    public View settingView;
    public View reportView;
    public View cardView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Each lookup writes straight into the fragment's public field, so the fragment holds no
        // lookup code of its own.
        target.tvTitle = ViewFinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = ViewFinder.findViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivHead = ViewFinder.findViewAsType(source, R.id.iv_head, "field 'ivHead'", QMUIRadiusImageView.class);
        target.tvEndTime = ViewFinder.findViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvName = ViewFinder.findViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = ViewFinder.findViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivVipBg = ViewFinder.findViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", SimpleDraweeView.class);
        // These three are kept only as plain View since just their click listener is needed; each
        // listener is built with both this binding and the fragment.
        settingView = ViewFinder.findView(source, R.id.layout_setting, "method 'onClick'");
        settingView.setOnClickListener(new SettingClickListener(this, target));
        reportView = ViewFinder.findView(source, R.id.layout_report, "method 'onClick'");
        reportView.setOnClickListener(new ReportClickListener(this, target));
        cardView = ViewFinder.findView(source, R.id.card_view, "method 'onClick'");
        cardView.setOnClickListener(new CardClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // target is cleared before anything else, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding these views after unbind.
        target.tvTitle = null;
        target.ivBack = null;
        target.ivHead = null;
        target.tvEndTime = null;
        target.tvName = null;
        target.tvAddress = null;
        target.ivVipBg = null;

        // Each listener is detached before its stored view is dropped, since once the field is
        // null there is no way left to reach that view.
        settingView.setOnClickListener(null);
        settingView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        cardView.setOnClickListener(null);
        cardView = null;
    }
}
