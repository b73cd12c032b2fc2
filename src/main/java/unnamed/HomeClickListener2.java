package unnamed;

import android.view.View;

import com.ft.ydsf.mvp.ui.fragment.HomeFragment;
import com.ft.ydsf.mvp.ui.fragment.HomeFragment_ViewBinding;

public class HomeClickListener2
        extends ClickListener {

    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeClickListener2(HomeFragment_ViewBinding homeFragmentViewBinding, HomeFragment homeFragment) {
        this.binding = homeFragmentViewBinding;
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(final View click) {
        this.fragment.onClick(click);
    }
}
