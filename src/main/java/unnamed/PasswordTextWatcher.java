package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ft.ydsf.mvp.ui.activity.PasswordActivity;

/**
 * The confirm button is enabled once a password is typed.
 */
public class PasswordTextWatcher implements TextWatcher {
    public final PasswordActivity activity;

    public PasswordTextWatcher(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.tvNext.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
