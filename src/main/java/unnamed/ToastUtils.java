/*
 * Shows short toasts from any code through BaseApplication's context. show() uses the platform's
 * standard text toast; showWithIcon() inflates layout_toast_icon, fills its icon and text views
 * and shows it centred.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ft.baselibrary.BaseApplication;
import com.ft.ydsf.R;

/**
 * Short toasts on the application context; empty text shows nothing.
 */
public class ToastUtils {
    public static void show(CharSequence text) {
        // TextUtils.isEmpty is true for null as well as for empty text.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A centred toast with the icon above the text.
     */
    public static void showWithIcon(CharSequence text, @DrawableRes int iconRes) {
        // Unlike show(), there is no empty-text check here, so the icon toast shows even without
        // text.
        Context context = BaseApplication.getContext();
        // Inflated with no parent, because the view is handed to the Toast rather than attached to
        // a layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_icon, null);
        ((ImageView) view.findViewById(R.id.iv_toast_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.tv_toast_text)).setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        // Centred with no x or y offset, in place of the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
