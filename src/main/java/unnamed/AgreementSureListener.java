/*
 * Accepting returns RESULT_OK with a boolean extra agree set to true to the activity that asked
 * for a result. It then finishes only this screen, so the caller decides what follows.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ft.ydsf.mvp.ui.activity.AgreementTipActivity;

/**
 * The member accepts the agreement: the splash screen gets agree=true.
 */
public class AgreementSureListener implements View.OnClickListener {
    public final AgreementTipActivity activity;

    public AgreementSureListener(AgreementTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("agree", true));
        activity.finish();
    }
}
