/*
 * ACTION_DIAL only fills in the number in the dialer, so no call permission is involved. tel is
 * appended unchanged after the tel: scheme.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ft.ydsf.mvp.ui.activity.AboutActivity;

/**
 * Opens the dialer with the hotline filled in; the member places the call.
 */
public class CallCustomerListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final String tel;

    public CallCustomerListener(AboutActivity activity, String tel) {
        this.activity = activity;
        this.tel = tel;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
