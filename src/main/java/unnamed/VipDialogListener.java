/*
 * Click listener for VIPActivity's renewal notice. Its onClick does nothing itself; the class only
 * holds a reference to the screen.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.VIPActivity;

/**
 * The renewal notice's one button: renewal is done at the bookstore, so the notice only closes.
 */
public class VipDialogListener implements View.OnClickListener {
    public final VIPActivity activity;

    public VipDialogListener(VIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
