package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ft.ydsf.mvp.ui.activity.LoginActivity;

/**
 * The login button is enabled once both the account and the password are typed.
 */
public class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity) {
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
        activity.ivLogin.setEnabled(!TextUtils.isEmpty(activity.etMobile.getText())
                && !TextUtils.isEmpty(activity.etPassword.getText()));
    }
}
