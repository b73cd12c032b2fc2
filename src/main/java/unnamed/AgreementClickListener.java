/*
 * Passes a click on this LoginActivity view to the activity's onClick along with the View. The
 * debouncing base class drops a second tap that follows too closely.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.LoginActivity;
import com.ft.ydsf.mvp.ui.activity.LoginActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AgreementClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity target;

    public AgreementClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
