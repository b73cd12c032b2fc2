/*
 * Shows a full-screen notice asking the user to read the privacy policy and user agreement before
 * going on. initViews builds the message from a fixed welcome text plus two spanned titles, each
 * carrying its own span object, and wires the confirm and cancel buttons to listeners that get
 * this activity. Window transitions are set to none both on entry and in finish.
 */
package com.ft.ydsf.mvp.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.TextView;

import com.ft.baselibrary.base.BaseActivity;
import com.ft.ydsf.R;

import unnamed.AgreementCancelListener;
import unnamed.AgreementSureListener;
import unnamed.PrivacyPolicySpan;
import unnamed.UserAgreementSpan;

/**
 * <pre>
 *   @description 用户提示页
 * </pre>
 */

public class AgreementTipActivity extends BaseActivity {

    public TextView tvBtnSure;
    public TextView tvBtnCancel;

    public TextView textView;
    public String welcomeText = "\t\t\t\t欢迎您选择示例应用！\n" +
            "\t\t\t\t我们非常重视您的个人信息和隐私保护，为了更好的保护您的个人权益，在使用我们产品前，请您认真阅读";

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_tip;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Passing 0, 0 turns off the enter animation.
        overridePendingTransition(0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        tvBtnSure = findViewById(R.id.tvBtnSure);
        tvBtnCancel = findViewById(R.id.tvBtnCancel);
        textView = findViewById(R.id.tvDialogContent);
        // The order of these calls sets the final text: the welcome text, then the policy title,
        // "和", the agreement title, and "。".
        textView.setText(welcomeText);
        SpannableString yinsi = new SpannableString("《隐私政策》");
        // The span covers all 6 characters of "《隐私政策》", from index 0 to 6.
        yinsi.setSpan(new PrivacyPolicySpan(this), 0, yinsi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(yinsi);
        textView.append(new SpannableString("和"));
        SpannableString xieyi = new SpannableString("《用户协议》");
        xieyi.setSpan(new UserAgreementSpan(this), 0, xieyi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the agreement title gets an explicit colour here, taken from R.color.base_color.
        xieyi.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_color)), 0, xieyi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(xieyi);
        textView.append("。");
        // A TextView only passes taps to clickable spans in its text when it has a link movement
        // method, so the spans here depend on this call.
        textView.setMovementMethod(LinkMovementMethod.getInstance());


        tvBtnSure.setOnClickListener(new AgreementSureListener(this));

        tvBtnCancel.setOnClickListener(new AgreementCancelListener(this));

    }

    @Override
    public void finish() {
        super.finish();
        // Calling this after super.finish() turns off the exit animation as well.
        overridePendingTransition(0, 0);
    }
}
