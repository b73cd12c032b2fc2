/*
 * A debounced click from MineFragment's view binding, handed to the fragment's shared
 * onClick(View) once DebouncingOnClickListener has filtered out rapid repeat taps.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.fragment.MineFragment;
import com.ft.ydsf.mvp.ui.fragment.MineFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ReportClickListener extends DebouncingOnClickListener {
    public final MineFragment_ViewBinding binding;
    public final MineFragment target;

    public ReportClickListener(MineFragment_ViewBinding binding, MineFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // SettingClickListener calls this same onClick, so v is what tells the fragment which view
        // was tapped.
        target.onClick(v);
    }
}
