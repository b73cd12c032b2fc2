/*
 * A debounced click on a view bound in ClassroomDetailsActivity. Taps that pass
 * DebouncingOnClickListener's repeat filter go to the activity's shared onClick(View).
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.ClassroomDetailsActivity;
import com.ft.ydsf.mvp.ui.activity.ClassroomDetailsActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TagsClickListener extends DebouncingOnClickListener {
    public final ClassroomDetailsActivity_ViewBinding binding;
    public final ClassroomDetailsActivity target;

    public TagsClickListener(ClassroomDetailsActivity_ViewBinding binding, ClassroomDetailsActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The tapped view is passed on so the activity's single onClick can tell which bound view
        // fired.
        target.onClick(v);
    }
}
