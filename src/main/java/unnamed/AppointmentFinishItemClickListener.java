/*
 * Any child click in a finished reservation row opens the details of that row's book, whichever
 * child view was tapped. The book is found through the adapter item at the given position and its
 * relBooksId is passed to ErrorHandler.startBookDetails.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.bean.AppointmentBean;
import com.ft.ydsf.mvp.ui.fragment.AppointmentListFragment;

public class AppointmentFinishItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final AppointmentListFragment fragment;

    public AppointmentFinishItemClickListener(AppointmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ErrorHandler.startBookDetails(fragment.getContext(), ((AppointmentBean) adapter.getItem(position)).getRelBooksId());
    }
}
