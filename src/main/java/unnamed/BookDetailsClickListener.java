/*
 * Hands a click on this TestFragment view to the fragment's onClick together with the View. The
 * debouncing parent class ignores a tap that closely follows another.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.fragment.TestFragment;
import com.ft.ydsf.mvp.ui.fragment.TestFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class BookDetailsClickListener extends DebouncingOnClickListener {
    public final TestFragment_ViewBinding binding;
    public final TestFragment target;

    public BookDetailsClickListener(TestFragment_ViewBinding binding, TestFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
