/*
 * Shows one message fetched by the integer id from the launching intent: initData reads the id,
 * loadData posts it to the message-info endpoint, and the success callback keeps the returned bean
 * and fills the time and body views.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.bean.MessageBean;
import com.rxjava.rxlife.RxLife;

import unnamed.ActivityDelegate;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.Logger;

public class MessageDetailsActivity extends MVPActivity<Object> implements ActivityDelegate {
    public TextView tvTitle;
    public TextView tvTime;
    public TextView tvDes;
    public int messageId;
    /**
     * Null until the request succeeds; finish reads it to decide the result.
     */
    public MessageBean message;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().hasExtra("id")) {
            messageId = getIntent().getIntExtra("id", 0);
        }
        tvTitle.setText("消息详情");
    }

    @Override
    public void finish() {
        // RESULT_OK is set only for a loaded message whose isRead is 0; with a failed or
        // unfinished request no result is set before closing.
        if (message != null) {
            if (message.getIsRead() == 0) {
                setResult(Activity.RESULT_OK);
            }
        }
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void loadData() {
        requestMessageDetail();
    }

    /**
     * ***********************************网络请求方法************************************
     */

    /**
     * 消息详情
     */
    public final void requestMessageDetail() {
        // Sends messageId, which stays 0 when the intent had no id extra; RxLife.asOnMain delivers
        // both callbacks on the main thread, bound to this activity's lifecycle.
        HttpClient.post(Url.messageInfo)
                .add("id", messageId)
                .asObject(MessageBean.class)
                .as(RxLife.asOnMain(this)).subscribe(result -> {
            message = result;
            tvTime.setText(message.getPushTime());
            tvDes.setText(message.getBody());
        }, (OnError) error -> {
            Logger.log("appdev", "errorMsg: " + error.getMessage());
            ErrorHandler.handle(error.getErrCode(), error.getMessage(), this);
        });
    }
}
