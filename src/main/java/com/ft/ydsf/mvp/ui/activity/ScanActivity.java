/*
 * Scans a QR code either live through a ZBarView camera preview or from a picture picked in the
 * gallery, and returns the decoded text to the calling activity as the "result" extra with
 * RESULT_OK. The camera runs only between onStart and onStop, and the view is released in
 * onDestroy. Tapping tv_right opens an image picker with request code 666. onActivityResult turns
 * the returned content Uri into a file path and passes it to decodeQRCode, whose outcome arrives
 * through the same onScanQRCodeSuccess callback as a live scan.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ft.ydsf.R;

import unnamed.StatusBarUtils;
import unnamed.TitleBarUtils;
import unnamed.ToastUtils;

public class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate, View.OnClickListener {
    public static final String TAG = ScanActivity.class.getSimpleName();

    /**
     * Assigned in onCreate. Every lifecycle and delegate callback here dereferences it, so it must
     * be set before any of them runs.
     */
    public ZBarView zbarView;
    public View layoutTitle;


    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);

        // Live and gallery decoding both end here. An empty or null result keeps the screen open
        // and shows a toast saying the picture held no readable code.
        if (!TextUtils.isEmpty(result)) {
            vibrate();
            zbarView.startSpot();
            Intent intent = new Intent();
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            finish();
            // Passing zero for both animation resources after finish closes the screen without a
            // transition.
            overridePendingTransition(0, 0);
        } else {
            ToastUtils.show("图片无法识别二维码");
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    public void initStatusBar(){
        TitleBarUtils.setTitleBar(this,layoutTitle);
        StatusBarUtils.setDarkMode(this);
    }

    /**
     * 震动200毫秒
     */
    public final void vibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on every return, including a cancelled pick, so the scan box is shown again in
        // every case.
        zbarView.showScanRect();
        // 666 must match the request code used in onClick, so the two values have to change
        // together.
        if (resultCode == RESULT_OK && requestCode == 666 && data != null) {
            String realPathFromURI = null;

            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // The MediaStore DATA column gives a filesystem path, and that path is what
            // decodeQRCode receives. If the cursor has no row, the path stays null and null is
            // passed to decodeQRCode.
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor.moveToFirst()) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                realPathFromURI = cursor.getString(columnIndex);
            }
            cursor.close();

            zbarView.decodeQRCode(realPathFromURI);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            Intent intent = null;
            // Before KitKat, a generic GET_CONTENT picker filtered to images is used. From KitKat
            // on, the pick goes straight to the MediaStore external images table.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            } else {
                intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            startActivityForResult(intent, 666);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutTitle is looked up before initStatusBar because that method passes it to
        // TitleBarUtils.
        setContentView(R.layout.activity_scan);
        layoutTitle= findViewById(R.id.layout_title);
        initStatusBar();
        zbarView = findViewById(R.id.zbarview);
        zbarView.setDelegate(this);

        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        zbarView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        zbarView.startCamera();
        zbarView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        zbarView.stopCamera();
        super.onStop();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Adds the too-dark hint once and removes it when light returns. For example, the tip
        // "Scan" becomes "Scan\n<hint>" while it is dark, and cutting at the hint's index gives
        // "Scan" back. The contains checks stop repeated dark callbacks from stacking the hint.
        String tipText = zbarView.getScanBoxView().getTipText();

        if (isDark) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                zbarView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                int index = tipText.indexOf("\n环境过暗，请打开闪光灯");
                String tip = tipText.substring(0,index);
                zbarView.getScanBoxView().setTipText(tip);
            }
        }
    }
}
