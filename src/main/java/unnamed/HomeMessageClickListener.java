/*
 * Hands a click on the home screen's message control to HomeFragment.onClick, with the clicked
 * view unchanged.
 */
package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.fragment.HomeFragment;
import com.ft.ydsf.mvp.ui.fragment.HomeFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class HomeMessageClickListener
        extends DebouncingOnClickListener {

    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeMessageClickListener(HomeFragment_ViewBinding homeFragmentViewBinding, HomeFragment homeFragment) {
        this.binding = homeFragmentViewBinding;
        this.fragment = homeFragment;
    }

    /**
     * The base class lets only the first of several quick taps through, so the fragment handles
     * one burst of taps once.
     */
    @Override
    public void doClick(final View click) {
        this.fragment.onClick(click);
    }
}
