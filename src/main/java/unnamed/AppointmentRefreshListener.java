package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.AppointmentListFragment;

public class AppointmentRefreshListener implements RefreshListener {
    public final AppointmentListFragment fragment;

    public AppointmentRefreshListener(AppointmentListFragment fragment) {
        super();
        this.fragment=fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        AppointmentListFragment.setPageNum(fragment, 1);
        AppointmentListFragment.refreshCurrent(fragment);
    }
}
