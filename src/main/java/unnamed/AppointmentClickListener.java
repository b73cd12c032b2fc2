/*
 * Routes a click on this BookDetailsActivity view to the activity's onClick, with the View
 * identifying the control. The debounce in the base class stops rapid double taps from firing
 * twice.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.BookDetailsActivity;
import com.ft.ydsf.mvp.ui.activity.BookDetailsActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AppointmentClickListener extends DebouncingOnClickListener {
    public final BookDetailsActivity_ViewBinding binding;
    public final BookDetailsActivity target;

    public AppointmentClickListener(BookDetailsActivity_ViewBinding binding, BookDetailsActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
