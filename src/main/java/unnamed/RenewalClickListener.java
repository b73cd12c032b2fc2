/*
 * A debounced click handler made by the view binding: DebouncingOnClickListener drops rapid repeat
 * taps, and the rest reach VIPActivity.onClick().
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.VIPActivity;
import com.ft.ydsf.mvp.ui.activity.VIPActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RenewalClickListener extends DebouncingOnClickListener {
    public final VIPActivity_ViewBinding binding;
    public final VIPActivity target;

    public RenewalClickListener(VIPActivity_ViewBinding binding, VIPActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // VIPActivity.onClick() takes no arguments, so the tapped view is not passed on.
        target.onClick();
    }
}
