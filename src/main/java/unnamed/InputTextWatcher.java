package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ft.ydsf.mvp.ui.activity.ForgetPasswordActivity;

/**
 * The next button is enabled once both the mobile number and the code are typed.
 */
public class InputTextWatcher implements TextWatcher {
    public final ForgetPasswordActivity activity;

    public InputTextWatcher(ForgetPasswordActivity activity) {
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
        activity.tvNext.setEnabled(!TextUtils.isEmpty(activity.etMobile.getText())
                && !TextUtils.isEmpty(activity.etCode.getText()));
    }
}
