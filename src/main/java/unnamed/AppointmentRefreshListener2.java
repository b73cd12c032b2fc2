package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.AppointmentListFragment;

public class AppointmentRefreshListener2 implements RefreshListener {
    public final AppointmentListFragment fragment;

    public AppointmentRefreshListener2(AppointmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshContainer refreshLayout) {
        AppointmentListFragment.nextPage(fragment);
        AppointmentListFragment.refreshHistory(fragment);
    }
}
