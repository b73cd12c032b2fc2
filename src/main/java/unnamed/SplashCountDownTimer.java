/*
 * A countdown on the splash screen. It writes the remaining whole seconds into tvTimer on each
 * tick and calls navigateNext when time runs out.
 */
package unnamed;

import android.os.CountDownTimer;

import com.ft.ydsf.mvp.ui.activity.SplashActivity;

/**
 * Shows the seconds left on the splash, then moves on.
 */
public class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 2001 ms gives (2001+999)/1000 = 3, shown as "3s", and 1000
        // ms gives 1.
        activity.tvTimer.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // Runs once, when the full time has passed, unless the timer is cancelled first.
        activity.navigateNext();
    }
}
