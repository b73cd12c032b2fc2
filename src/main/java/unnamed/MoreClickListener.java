package unnamed;

import android.content.Intent;
import android.view.View;

import com.ft.ydsf.mvp.ui.activity.ClassroomListActivity;
import com.ft.ydsf.mvp.ui.fragment.TestFragment;
import com.ft.ydsf.mvp.ui.fragment.TestFragment_ViewBinding;
import com.ft.ydsf.widgets.HomeClassroomView;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Two "more" taps: the test screen's filter button (a binding's listener), and the link under the
 * home classrooms, which opens the classroom list.
 */
public class MoreClickListener extends DebouncingOnClickListener {
    public TestFragment_ViewBinding binding;
    public TestFragment target;
    public HomeClassroomView view;

    public MoreClickListener(TestFragment_ViewBinding binding, TestFragment target) {
        this.binding = binding;
        this.target = target;
    }

    public MoreClickListener(HomeClassroomView view) {
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        if (target != null) {
            target.onClick(v);
        } else {
            view.context.startActivity(new Intent(view.context, ClassroomListActivity.class));
        }
    }
}
