package unnamed;

import android.app.Activity;

/**
 * 《隐私政策》 in a text: opens the privacy policy page.
 */
public class PrivacyPolicySpan extends UserAgreementSpan {
    public PrivacyPolicySpan(Activity activity) {
        super(activity, 2);
    }
}
