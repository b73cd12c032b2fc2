/*
 * Shows a member's appointments as one scrolling list. The outer RecyclerView lists past
 * appointments through finishAdapter, and its header view holds a nested RecyclerView that lists
 * current appointments through adapter. initView wires both lists and starts with loadCurrent.
 * Both the success and error paths of loadCurrent call loadHistory, so every load fetches both
 * lists with the same inherited pageNum and pageSize. The static helpers give the separate
 * listener classes access to the page counter, the current list and the two loaders. recyclerView
 * and refreshLayout must be bound from the view before initView runs.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.ErrorInfo;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.AppointmentBean;
import com.ft.ydsf.mvp.ui.adapter.AppointmentAdapter;
import com.ft.ydsf.mvp.ui.adapter.AppointmentFinishAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.AppointmentFinishItemClickListener;
import unnamed.AppointmentItemClickListener;
import unnamed.AppointmentRefreshListener;
import unnamed.AppointmentLoadMoreListener;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.UserSession;

/**
* 预约列表
*/
public class AppointmentListFragment extends MVPFragment<Object> implements ActivityDelegate {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Both lists start empty and are handed to the adapters in initView. A first-page response
     * swaps in the returned list object and passes it on with setNewData, so anything still
     * holding the old list sees no later updates.
     */
    public List<AppointmentBean> currentAppointments = new ArrayList<>();
    public List<AppointmentBean> historyAppointments = new ArrayList<>();
    public AppointmentAdapter adapter;

    public AppointmentFinishAdapter finishAdapter;

    /**
     * Sets the inherited page counter and returns the value just set.
     */
    public static int setPageNum(AppointmentListFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
        return pageNum;
    }

    /**
     * Post-increment: returns the page number before advancing, e.g. with pageNum 2 it returns 2
     * and leaves pageNum at 3.
     */
    public static int nextPageNum(AppointmentListFragment fragment) {
        return fragment.pageNum++;
    }

    public static void loadHistoryOf(AppointmentListFragment fragment) {
        fragment.loadHistory();
    }

    public static List<AppointmentBean> getCurrentAppointments(AppointmentListFragment fragment) {
        return fragment.currentAppointments;
    }

    public static void loadCurrentOf(AppointmentListFragment fragment) {
        fragment.loadCurrent();
    }

    /**
     * Attaches an empty argument Bundle; onCreate reads no values from it.
     */
    public static final AppointmentListFragment newInstance() {
        AppointmentListFragment fragment = new AppointmentListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void initView() {
        // The outer list shows history items; its header and empty view are attached further down.
        finishAdapter = new AppointmentFinishAdapter(historyAppointments);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(finishAdapter);
        finishAdapter.setOnItemChildClickListener(new AppointmentFinishItemClickListener(this));
        refreshLayout.setOnRefreshListener(new AppointmentRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new AppointmentLoadMoreListener(this));

        adapter = new AppointmentAdapter(currentAppointments);
        // Inflated with a null parent so it can be given to finishAdapter as a header; the
        // RecyclerView inside it gets its own layout manager and the current-appointments adapter.
        View headView = View.inflate(getContext(), R.layout.layout_appointment_header, null);
        RecyclerView headRecyclerView = headView.findViewById(R.id.recyclerView);
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(getContext());
        headLayoutManager.setOrientation(RecyclerView.VERTICAL);
        headRecyclerView.setLayoutManager(headLayoutManager);
        headRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new AppointmentItemClickListener(this));

        finishAdapter.addHeaderView(headView);
        // With header-and-empty enabled, the header with current appointments stays visible when
        // the history list is empty, and the empty view shows beneath it.
        finishAdapter.setHeaderAndEmpty(true);
        View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText(getString(R.string.empty));
        finishAdapter.setEmptyView(emptyView);
        // Starts the first load; loadHistory follows from loadCurrent's callbacks, so no separate
        // call is needed here.
        loadCurrent();
    }

    public final void loadCurrent() {
        // Requests one page of current appointments for the signed-in member; RxLife.asOnMain
        // delivers results on the main thread and ties the subscription to this fragment's
        // lifecycle.
        HttpClient.post(Url.subscriptCurr).add("relMemberId", UserSession.getUser().getId()).add("pageNum", pageNum)
                .add("pageSize", pageSize).asList(AppointmentBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe((List<AppointmentBean> appointmentBeans) -> {
                    // History is requested before this page is applied, so the two requests run
                    // side by side and both finish the same refresh or load-more indicator.
                    loadHistory();
                    // pageNum above 1 means load-more: a non-empty page is appended and an empty
                    // page leaves the list unchanged. Page 1 replaces the list outright.
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        if (!ListUtils.isEmpty(appointmentBeans)) {
                            currentAppointments.addAll(appointmentBeans);
                            adapter.setNewData(currentAppointments);
                        }
                    } else {
                        refreshLayout.finishRefresh(true);
                        currentAppointments = appointmentBeans;
                        adapter.setNewData(currentAppointments);
                    }
                }, (OnError) (ErrorInfo errorInfo) -> {
                    Logger.error("devlog", "errorMsg: " + errorInfo.getMessage());
                    // History is still requested when current appointments fail, so the lower list
                    // can refresh on its own; unlike loadHistory, this path leaves pageNum
                    // unchanged.
                    loadHistory();
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                    }

                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
                });
    }

    /**
     * Applies the same paging rules as loadCurrent, but against the history endpoint, filling
     * historyAppointments and the outer finishAdapter.
     */
    public final void loadHistory() {
        HttpClient.post(Url.subscriptHist).add("relMemberId", UserSession.getUser().getId()).add("pageNum", pageNum)
                .add("pageSize", pageSize).asList(AppointmentBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe((List<AppointmentBean> appointmentBeans) -> {
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        if (!ListUtils.isEmpty(appointmentBeans)) {
                            historyAppointments.addAll(appointmentBeans);
                            finishAdapter.setNewData(historyAppointments);
                        }
                    } else {
                        refreshLayout.finishRefresh(true);
                        historyAppointments = appointmentBeans;
                        finishAdapter.setNewData(historyAppointments);
                    }

                }, (OnError) (ErrorInfo errorInfo) -> {
                    Logger.error("devlog", "errorMsg: " + errorInfo.getMessage());
                    if (pageNum > 1) {
                        // A failed load-more steps the counter back by one, e.g. a failed page 3
                        // leaves pageNum at 2, so advancing once more asks for page 3 again.
                        pageNum--;
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                    }

                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void initData() {
    }
}
