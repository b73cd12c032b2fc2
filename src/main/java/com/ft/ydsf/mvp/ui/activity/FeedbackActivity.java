/*
 * Collects a feedback form (type, subject, description, one image and a contact) and sends it in
 * two requests. Confirm validates the fields, uploads the image first, then posts the form with
 * the returned relative path and the logged-in user's name, mobile and id. The listener objects
 * write the chosen type and image path back through the static accessors, and image picking asks
 * for camera and storage permission before opening the album or camera. The confirm button stays
 * disabled while a request chain is running and is re-enabled on every failure path; only a
 * successful submit finishes the activity.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;
import com.ft.ydsf.bean.DefaultBean;
import com.ft.ydsf.bean.UploadBean;
import com.rxjava.rxlife.RxLife;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ActivityDelegate;
import unnamed.DialogBuilder;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.ImagePicker;
import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.PickResultCallback;
import unnamed.PickTypeListener;
import unnamed.FeedbackTypeListener;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class FeedbackActivity extends MVPActivity<Object> implements ActivityDelegate {

    public TextView tvTitle, tvType, tvConfirm;
    public ImageView ivPic;
    public EditText etTitle, etContent, etContact;

    /**
     * title, content and contact are read from the inputs on each confirm tap, while picPath is
     * set from outside through setPicPath.
     */
    public String title, content, contact, picPath;
    /**
     * Written only by a successful upload and read by submitFeedback, so it is always set before
     * the form is posted.
     */
    public String uploadedPath; //上传后的图片路径
    /**
     * 0 means no type chosen yet and blocks confirm; chosen types are 1 to 3.
     */
    public int feedbackType;

    // Static accessors for the dialog and picker callback classes
    public static int setFeedbackType(FeedbackActivity activity, int feedbackType) {
        activity.feedbackType = feedbackType;
        return feedbackType;
    }

    public static void pickImage(FeedbackActivity activity, int from) {
        activity.pickImage(from);
    }

    public static String getPicPath(FeedbackActivity activity) {
        return activity.picPath;
    }

    public static String setPicPath(FeedbackActivity activity, String picPath) {
        activity.picPath = picPath;
        return picPath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("问题反馈");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to ImagePicker together with a callback bound to this activity,
        // including the settings screen started with request code 0 in pickImage.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data, new PickResultCallback(this));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                showFeedbackTypeDialog();
                break;
            case R.id.iv_pic:
                showImageChooser();
                break;
            case R.id.tv_confirm:
                // The checks run in a fixed order and each failing check shows its toast and
                // returns, so the user sees one message at a time, and the image is required
                // before the contact.
                if (feedbackType == 0) {
                    ToastUtils.show("请选择问题类型");
                    return;
                }

                title = etTitle.getText().toString().trim();
                content = etContent.getText().toString().trim();
                contact = etContact.getText().toString().trim();

                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show("请输入主题");
                    return;
                }

                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入问题描述");
                    return;
                }

                if (TextUtils.isEmpty(picPath)) {
                    ToastUtils.show("请选择图片");
                    return;
                }

                if (TextUtils.isEmpty(contact)) {
                    ToastUtils.show("请输入联系方式");
                    return;
                }

                // Submits by uploading first, because submitFeedback needs the uploadedPath that
                // only the upload yields.
                uploadImage();
                break;
            default:
                break;
        }
    }

    public void showImageChooser() {
        DialogBuilder.Builder builder = new DialogBuilder.Builder(this);
        builder.addItem("从手机相册选择");
        builder.addItem("相机");
        builder.setCancelText("取消");
        builder.setOnItemClickListener(new PickTypeListener(FeedbackActivity.this));
        builder.create().show();
    }

    public final void showFeedbackTypeDialog() {
        // Maps type 1 to 3 onto dialog rows 0 to 2; for example, feedbackType 2 preselects row 1,
        // while 0 or any other value keeps -1 and preselects no row.
        int defaultSelection = -1;

        switch (feedbackType) {
            case 1:
                defaultSelection = 0;
                break;
            case 2:
                defaultSelection = 1;
                break;
            case 3:
                defaultSelection = 2;
                break;
            default:
                break;
        }

        DialogBuilder.Builder builder = new DialogBuilder.Builder(this);
        builder.setSelectedIndex(defaultSelection);
        builder.setTitle("请选择问题类型");
        builder.addItem("功能BUG");
        builder.addItem("意见反馈");
        builder.addItem("合作咨询");
        builder.setCancelText("取消");
        builder.setSelectedColor(Color.parseColor("#31A14D"));
        builder.setOnItemClickListener(new FeedbackTypeListener(this));
        builder.create().show();
    }

    /**
     * from 0 opens the album and 1 opens the camera, in the same order as the rows of
     * showImageChooser; any other value does nothing after the grant. The rationale step runs the
     * executor at once, so the request goes on without any explanation to the user. If a
     * permission is always denied, the app settings page is opened instead.
     */
    public final void pickImage(final int from) {
        AndPermission.with(this).runtime()
                .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                .rationale((context, permissions, executor) -> executor.execute())
                .onGranted(permission -> {
                    if (from == 0) {
                        ImagePicker.getInstance().openAlbum(this);
                    } else if (from == 1) {
                        ImagePicker.getInstance().openCamera(this);
                    }
                })
                .onDenied(permission -> {
                    if (AndPermission.hasAlwaysDeniedPermission(FeedbackActivity.this, permission)) {
                        AndPermission.with(FeedbackActivity.this).runtime().setting().start(0);
                    }
                })
                .start();
    }

    /**
     * Runs only after a successful upload. A reply that parses with status 1 shows a toast and
     * finishes. Any other status re-enables confirm and passes the error code on, and a reply that
     * does not parse re-enables confirm with no message. RxLife.asOnMain delivers results on the
     * main thread.
     */
    public final void submitFeedback() {
        HttpRequest request = HttpClient.post(Url.feedback);
        request.add("title", title)
                .add("memberName", UserSession.getUser().getName()) //是登录者名字或者昵称
                .add("memberAccount", UserSession.getUser().getMobile()) //是登录者电话
                .add("relMemberId", UserSession.getUser().getId())
                .add("description", content)
                .add("contact", contact)
                .add("type", feedbackType)
                .add("attachPath", uploadedPath)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    DefaultBean bean = JsonUtils.fromJson(s, DefaultBean.class);
                    if (bean != null) {
                        if (bean.getStatus() == 1) {
                            ToastUtils.show("提交成功");
                            finish();
                        } else {
                            tvConfirm.setEnabled(true);
                            ErrorHandler.handle(bean.getErrCode(), bean.getMessage());
                        }
                    } else {
                        tvConfirm.setEnabled(true);
                    }
                }, (OnError) error -> {
                    tvConfirm.setEnabled(true);
                    ErrorHandler.handle(error.getErrCode(), error.getMessage());
                });
    }

    public final void uploadImage() {
        // Disabled before any work so that repeated taps cannot start a second upload; the error
        // path below and both failure paths in submitFeedback enable it again.
        tvConfirm.setEnabled(false);
        Long timestamp = getTimestamp();
        File file = new File(picPath);
        HttpRequest builder = HttpClient.post(Url.upload);
        builder.addFile("file", file)
                .add("module", "feedback")
                .configure(AndroidSchedulers.mainThread(), config -> {
                    config.autoAddHeader();
                    config.autoAddParam();
                    config.receiveErrorCallback();
                })
                .asObject(UploadBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadResult -> {
                    // The relative path is stored before the submit is chained, since the submit
                    // reads it from the field.
                    uploadedPath = uploadResult.getRelativePath();
                    submitFeedback();
                }, (OnError) error -> {
                    tvConfirm.setEnabled(true);
                    Logger.log("tobin", "error error.getErrorCode(): "
                            + error.getErrCode() + " ,error.getErrorMsg(): " + error.getMessage());
                    ErrorHandler.handle(error.getErrCode(), error.getMessage());
                });
    }

    /**
     * Returns the current epoch time in milliseconds, boxed as a Long.
     */
    public static Long getTimestamp() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return System.currentTimeMillis();
    }

}
