package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ft.ydsf.R;

/**
 * A centred dialog: an optional icon and title, the message, and either confirm and cancel
 * buttons or one button. A button runs its listener, then closes the dialog. The cancel button
 * shows only when it has a text.
 */
public class PermissionDialog {
    public final Dialog dialog;
    public final ImageView iconView;
    public final TextView titleView, messageView, cancelView, confirmView, buttonView;
    public View.OnClickListener confirmListener, cancelListener, buttonListener;

    public PermissionDialog(Context context) {
        dialog = new Dialog(context, R.style.AppTheme_Dialog);
        dialog.setContentView(R.layout.dialog_permission);
        iconView = dialog.findViewById(R.id.iv_icon);
        titleView = dialog.findViewById(R.id.tv_title);
        messageView = dialog.findViewById(R.id.tv_message);
        cancelView = dialog.findViewById(R.id.tv_cancel);
        confirmView = dialog.findViewById(R.id.tv_confirm);
        buttonView = dialog.findViewById(R.id.tv_button);
        cancelView.setOnClickListener(v -> close(v, cancelListener));
        confirmView.setOnClickListener(v -> close(v, confirmListener));
        buttonView.setOnClickListener(v -> close(v, buttonListener));
    }

    public void close(View button, View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(button);
        }
        dialog.dismiss();
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
        confirmView.setVisibility(View.VISIBLE);
        buttonView.setVisibility(View.GONE);
    }

    public void setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
        cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setButtonText(String text) {
        buttonView.setText(text);
        buttonView.setVisibility(View.VISIBLE);
        confirmView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        buttonListener = listener;
    }

    public void show() {
        dialog.show();
    }
}
