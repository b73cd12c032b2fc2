/*
 * Hands a click on the home screen's more-news control to HomeFragment.onClick, with the clicked
 * view unchanged.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.fragment.HomeFragment;
import com.ft.ydsf.mvp.ui.fragment.HomeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class HomeNewsMoreClickListener extends DebouncingOnClickListener {

    public final HomeFragment_ViewBinding binding;

    public final HomeFragment homeFragment;

    public HomeNewsMoreClickListener(HomeFragment_ViewBinding binding, HomeFragment homeFragment) {
        this.binding=binding;
        this.homeFragment=homeFragment;
    }

    /**
     * Quick repeated taps are filtered by the base class before doClick runs.
     */
    @Override
    public void doClick(View view) {
        homeFragment.onClick(view);
    }
}
