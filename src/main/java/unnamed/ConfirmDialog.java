/*
 * A confirm/cancel dialog that keeps all of PermissionDialog's behaviour. Its Builder creates the
 * dialog in its constructor, and every setter writes straight into that dialog. Calls therefore
 * take effect in the order they are made, and a later call for the same setting replaces an
 * earlier one.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A confirm / cancel dialog, put together with its Builder.
 */
public class ConfirmDialog extends PermissionDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the builder so calls can be chained. Nothing is copied or delayed until
     * build.
     */
    public static class Builder {
        public final ConfirmDialog dialog;

        public Builder(Context context) {
            dialog = new ConfirmDialog(context);
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setConfirmText(String text) {
            dialog.setConfirmText(text);
            return this;
        }

        public Builder setCancelText(String text) {
            dialog.setCancelText(text);
            return this;
        }

        public Builder setConfirmTextColor(int color) {
            dialog.setConfirmTextColor(color);
            return this;
        }

        public Builder setOnConfirmListener(View.OnClickListener listener) {
            dialog.setOnConfirmListener(listener);
            return this;
        }

        /**
         * Returns the one dialog made in the constructor, so repeated build calls give the same
         * object, carrying every setting made so far.
         */
        public ConfirmDialog build() {
            return dialog;
        }
    }
}
