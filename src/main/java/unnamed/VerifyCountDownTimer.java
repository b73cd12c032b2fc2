/*
 * Reports the countdown to the forget-password screen through its static updateVerifyCodeButton.
 * Each tick passes false and the milliseconds left, and the finish passes true and zero.
 * countDownInterval sets the tick spacing: 60000 and 1000 give about sixty ticks.
 */
package unnamed;

import android.os.CountDownTimer;

import com.ft.ydsf.mvp.ui.activity.ForgetPasswordActivity;

/**
 * Counts down on the SMS code button until a new code may be asked for.
 */
public class VerifyCountDownTimer extends CountDownTimer {
    public final ForgetPasswordActivity activity;

    public VerifyCountDownTimer(ForgetPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ForgetPasswordActivity.updateVerifyCodeButton(activity, false, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        ForgetPasswordActivity.updateVerifyCodeButton(activity, true, 0);
    }
}
