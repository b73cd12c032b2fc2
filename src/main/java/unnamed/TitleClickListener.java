/*
 * A debounced click on the title view bound in ImageLocalAllActivity, forwarded to the activity's
 * onTitleClick().
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.ImageLocalAllActivity;
import com.ft.ydsf.mvp.ui.activity.ImageLocalAllActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TitleClickListener extends DebouncingOnClickListener {
    public final ImageLocalAllActivity_ViewBinding binding;
    public final ImageLocalAllActivity target;

    public TitleClickListener(ImageLocalAllActivity_ViewBinding binding, ImageLocalAllActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // onTitleClick() takes no view, so which view was tapped is not passed on.
        target.onTitleClick();
    }
}
