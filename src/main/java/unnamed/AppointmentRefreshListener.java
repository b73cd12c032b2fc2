/*
 * On a pull-to-refresh gesture, sets the given fragment's page number to 1 and then calls its load
 * method, so the list is loaded again starting from page 1.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.AppointmentListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AppointmentRefreshListener implements OnRefreshListener {
    /**
     * Fragment whose paging and load methods are called on every refresh, fixed at construction.
     */
    public final AppointmentListFragment fragment;

    public AppointmentRefreshListener(AppointmentListFragment fragment) {
        super();
        this.fragment=fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        AppointmentListFragment.setPageNum(fragment, 1);
        AppointmentListFragment.loadCurrentOf(fragment);
    }
}
