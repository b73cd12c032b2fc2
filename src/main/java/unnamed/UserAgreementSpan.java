/*
 * A tappable span that starts WebViewActivity with a url extra pointing at a page bundled in the
 * app's assets, choosing the document by type.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ft.ydsf.mvp.ui.activity.WebViewActivity;

/**
 * 《用户协议》 in a text: opens the agreement page (type 1 is the user agreement, 2 the privacy
 * policy).
 */
public class UserAgreementSpan extends ClickableSpan {
    public final Activity activity;
    public final int type;

    public UserAgreementSpan(Activity activity) {
        // Used for the user agreement link, as this constructor fixes type at 1.
        this(activity, 1);
    }

    public UserAgreementSpan(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Both types load the same asset page; only the type query differs, so type 2 appends
        // ?type=2 to that page.
        intent.putExtra("url", "file:///android_asset/www/protocol-privacy.html?type=" + type);
        activity.startActivity(intent);
    }
}
