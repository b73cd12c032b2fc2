/*
 * Binds VIPActivity's header, text, picture and title views and attaches a listener to the renewal
 * button. unbind sets all seven bound fields on the activity back to null.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import unnamed.RenewalClickListener;
import unnamed.ViewFinder;

public class VIPActivity_ViewBinding extends MVPActivity_ViewBinding {
    public VIPActivity target;

    public View renewalView;

    @UiThread
    public VIPActivity_ViewBinding(VIPActivity target, View view) {
        super(target, view);
        this.target = target;

        target.ivHead = ViewFinder.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", QMUIRadiusImageView.class);
        target.tvEndTime = ViewFinder.findRequiredViewAsType(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvName = ViewFinder.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = ViewFinder.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivPic = ViewFinder.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
        // Found without a type argument, so any view class in the layout fills this field.
        target.layoutTitle = ViewFinder.findRequiredView(view, R.id.layout_title, "field 'layoutTitle'");
        target.ivGif1 = ViewFinder.findRequiredViewAsType(view, R.id.iv_gif1, "field 'ivGif1'", ImageView.class);
        renewalView = ViewFinder.findRequiredView(view, R.id.tv_renewal, "method 'onClick'");
        // The listener receives both this binding and the activity.
        renewalView.setOnClickListener(new RenewalClickListener(this,target));
    }

    @Override
    public void unbind() {
        VIPActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the first call already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivHead = null;
        target.tvEndTime = null;
        target.tvName = null;
        target.tvAddress = null;
        target.ivPic = null;
        target.layoutTitle = null;
        target.ivGif1 = null;

        // The listener is removed before the reference is dropped, and super.unbind runs last.
        renewalView.setOnClickListener(null);
        renewalView = null;

        super.unbind();
    }
}
