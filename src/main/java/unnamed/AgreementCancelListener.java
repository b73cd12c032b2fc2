/*
 * Declining sets RESULT_CANCELED and calls finishAffinity. That finishes this activity and the
 * activities below it in the task that share its affinity, so the caller closes too.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.ft.ydsf.mvp.ui.activity.AgreementTipActivity;

/**
 * The member declines the agreement: the app can't be used, so it closes, splash included.
 */
public class AgreementCancelListener implements View.OnClickListener {
    public final AgreementTipActivity activity;

    public AgreementCancelListener(AgreementTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finishAffinity();
    }
}
