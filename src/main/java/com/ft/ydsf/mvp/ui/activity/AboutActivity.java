/*
 * Shows the about screen: it sets the title and a fixed customer-service number, and handles taps
 * on three rows. Tapping the customer row builds a confirm dialog that highlights the number and
 * passes that number to the confirm listener. The agreement and privacy rows both open
 * WebViewActivity on one bundled HTML page, told apart only by a type query value. tvTitle and
 * tvTel are assigned by AboutActivity_ViewBinding, which also attaches the row click listeners, so
 * they are null until that binding has run.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPActivity;

import unnamed.ActivityDelegate;
import unnamed.CallCustomerListener;
import unnamed.ConfirmDialog;

/**
 * <pre>
 *   @description  关于我们
 * </pre>
 */

public class AboutActivity extends MVPActivity<Object> implements ActivityDelegate {


    public TextView tvTitle;
    public TextView tvTel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        // onClick reads the number back from this view instead of from a constant, so the dialog
        // and the call use whatever tvTel currently shows.
        tvTel.setText("4001234567");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText("关于我们");
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_customer:
                String tel = tvTel.getText().toString();
                // The message is the 8-character prefix "确定拨打客服电话", then the number, then "吗？", so
                // the number always starts at index 8.
                String msg = "确定拨打客服电话" + tel + "吗？";
                SpannableString spannableString = new SpannableString(msg);
                // With tel "4001234567" (10 characters), the span covers indices 8 to 18 and ends
                // just before "吗？". Changing the prefix wording would move the highlight unless
                // the literal 8 is changed to match.
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#4EA45B"));
                // 高亮 8 个字的前缀之后的电话号码
                spannableString.setSpan(redSpan, 8, 8 + tel.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
                builder.setConfirmText("确定");
                builder.setMessage(spannableString);
                builder.setCancelText("取消");
                // The confirm button uses the same green as the highlighted number.
                builder.setConfirmTextColor(Color.parseColor("#4EA45B"));
                // The listener gets the same tel string that is shown in the message, so the
                // number displayed and the number acted on cannot differ.
                builder.setOnConfirmListener(new CallCustomerListener(this, tel));
                builder.build().show();

                break;
            case R.id.layout_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                // Both document rows load protocol-privacy.html; only the type value differs, 1
                // here and 2 for the privacy row.
                intent.putExtra("url", "file:///android_asset/www/protocol-privacy.html?type=1");
                startActivity(intent);
                break;
            case R.id.layout_privacy:
                Intent privacyIntent = new Intent(this, WebViewActivity.class);
                privacyIntent.putExtra("url", "file:///android_asset/www/protocol-privacy.html?type=2");
                startActivity(privacyIntent);
                break;
        }
    }
}
