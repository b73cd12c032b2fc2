/*
 * Handles child clicks in the current-reservation list. The row layout opens the book's details.
 * Any other child posts the reservation id to cancelSub and parses the reply as a DefaultBean.
 * Status 1 shows a toast and auto-refreshes the list, while other statuses and request errors go
 * to ErrorHandler.handle with the fragment's activity.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.bean.AppointmentBean;
import com.ft.ydsf.bean.DefaultBean;
import com.ft.ydsf.mvp.ui.fragment.AppointmentListFragment;
import com.rxjava.rxlife.RxLife;

/**
 * A current reservation: its row opens the book, its button cancels it and the lists reload.
 */
public class AppointmentItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final AppointmentListFragment fragment;

    public AppointmentItemClickListener(AppointmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppointmentBean bean = (AppointmentBean) adapter.getItem(position);
        // Only layout_item opens details. Every other child id falls through to the cancel
        // request, so any further clickable child registered on this adapter would also cancel.
        if (view.getId() == R.id.layout_item) {
            ErrorHandler.startBookDetails(fragment.getContext(), bean.getRelBooksId());
            return;
        }
        // RxLife.asOnMain delivers results on the main thread and disposes the request with the
        // fragment's lifecycle, so the callbacks do not reach a fragment that is gone.
        HttpClient.post(Url.cancelSub).add("id", bean.getId()).asString()
                .as(RxLife.asOnMain(fragment))
                .subscribe(s -> {
                    DefaultBean result = JsonUtils.fromJson(s, DefaultBean.class);
                    if (result.getStatus() == 1) {
                        ToastUtils.show("取消预约成功");
                        fragment.refreshLayout.autoRefresh();
                    } else {
                        ErrorHandler.handle(result.getErrCode(), result.getMessage(), fragment.getActivity());
                    }
                }, (OnError) error -> ErrorHandler.handle(error.getErrCode(), error.getMessage(), fragment.getActivity()));
    }
}
