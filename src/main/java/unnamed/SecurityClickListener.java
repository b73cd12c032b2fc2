/*
 * A debounced click on a view bound in SettingActivity; repeat taps are filtered and the rest
 * reach the activity's shared onClick(View).
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.SettingActivity;
import com.ft.ydsf.mvp.ui.activity.SettingActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SecurityClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity target;

    public SecurityClickListener(SettingActivity_ViewBinding binding, SettingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The tapped view goes along so the activity's single onClick can tell its bound views
        // apart.
        target.onClick(v);
    }
}
