/*
 * Sends a click to the activity's onBackClick rather than onClick, so any BaseActivity can use it.
 * The debouncing base class drops rapid repeat taps.
 */
package unnamed;

import android.view.View;

import com.ft.baselibrary.base.BaseActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class BackClickListener extends DebouncingOnClickListener {
    public final Unbinder binding;
    public final BaseActivity target;

    public BackClickListener(Unbinder binding, BaseActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onBackClick();
    }
}
