/*
 * Each load-more gesture on the appointment list calls nextPageNum and then loadHistoryOf on the
 * fragment. The page counter therefore moves before the history request starts, and the
 * RefreshLayout argument is left alone.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.ft.ydsf.mvp.ui.fragment.AppointmentListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class AppointmentLoadMoreListener implements OnLoadMoreListener {
    public final AppointmentListFragment fragment;

    public AppointmentLoadMoreListener(AppointmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        AppointmentListFragment.nextPageNum(fragment);
        AppointmentListFragment.loadHistoryOf(fragment);
    }
}
