package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.PasswordActivity;
import com.ft.ydsf.mvp.ui.activity.PasswordActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PasswordClickListener extends DebouncingOnClickListener {
    public final PasswordActivity_ViewBinding binding;
    public final PasswordActivity target;

    public PasswordClickListener(PasswordActivity_ViewBinding binding, PasswordActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
