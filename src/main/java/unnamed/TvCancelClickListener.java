/*
 * A debounced click on a view bound in SearchActivity, forwarded to the activity's shared
 * onClick(View) once rapid repeats are filtered out.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.activity.SearchActivity;
import com.ft.ydsf.mvp.ui.activity.SearchActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TvCancelClickListener extends DebouncingOnClickListener {
    public final SearchActivity_ViewBinding binding;
    public final SearchActivity target;

    public TvCancelClickListener(SearchActivity_ViewBinding binding, SearchActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // v goes along so the activity's one onClick can tell this view from its other bound
        // views.
        target.onClick(v);
    }
}
