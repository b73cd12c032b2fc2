/*
 * Relays a click to AboutActivity.onClick, which receives the View to tell which control was hit.
 * The inherited debounce swallows rapid repeat taps before doClick runs.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.AboutActivity;
import com.ft.ydsf.mvp.ui.activity.AboutActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AboutPrivacyClickListener extends DebouncingOnClickListener {
    public final AboutActivity_ViewBinding binding;
    public final AboutActivity target;

    public AboutPrivacyClickListener(AboutActivity_ViewBinding binding, AboutActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
