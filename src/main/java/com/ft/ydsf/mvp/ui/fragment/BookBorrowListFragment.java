/*
 * Shows a member's book borrowings as one scrolling list. The outer RecyclerView lists past
 * borrowings through finishAdapter, and a header view holds a nested RecyclerView that lists
 * current borrowings through adapter. initView wires both lists and calls loadCurrent. Both the
 * success and error paths of loadCurrent call loadHistory, so each load fetches both lists with
 * the same inherited pageNum and pageSize. requestPutOff sends an extension request for one
 * borrowing and, on success, fires the refresh listener. Static helpers let the listener classes
 * reach the page counter, the current list, the loaders and the extension request.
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
import com.ft.ydsf.bean.BorrowBean;
import com.ft.ydsf.bean.DefaultBean;
import com.ft.ydsf.mvp.ui.adapter.BookBorrowAdapter;
import com.ft.ydsf.mvp.ui.adapter.BookBorrowFinishAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.BorrowFinishItemClickListener;
import unnamed.BorrowItemClickListener;
import unnamed.BorrowRefreshListener;
import unnamed.BorrowLoadMoreListener;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.JsonUtils;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
* 借阅列表
*/
public class BookBorrowListFragment extends MVPFragment<Object> implements ActivityDelegate {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Both lists start empty and are handed to the adapters in initView. A first-page response
     * swaps in the returned list object, so code holding the old list sees no later updates.
     */
    public List<BorrowBean> currentBorrows = new ArrayList<>();
    public List<BorrowBean> historyBorrows = new ArrayList<>();
    public BookBorrowAdapter adapter;
    public BookBorrowFinishAdapter finishAdapter;

    /**
     * Sets the inherited page counter and returns the value just set.
     */
    public static int setPageNum(BookBorrowListFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
        return pageNum;
    }

    /**
     * Post-increment: with pageNum 1 it returns 1 and leaves pageNum at 2.
     */
    public static int nextPageNum(BookBorrowListFragment fragment) {
        return fragment.pageNum++;
    }

    public static void loadHistoryOf(BookBorrowListFragment fragment) {
        fragment.loadHistory();
    }

    public static List<BorrowBean> getCurrentBorrows(BookBorrowListFragment fragment) {
        return fragment.currentBorrows;
    }

    public static void loadCurrentOf(BookBorrowListFragment fragment) {
        fragment.loadCurrent();
    }

    /**
     * Attaches an empty argument Bundle; onCreate reads no values from it.
     */
    public static final BookBorrowListFragment newInstance() {
        BookBorrowListFragment fragment = new BookBorrowListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list_base_bg, container, false);
    }

    @Override
    public void initView() {
        // The outer list shows past borrowings; the header with current borrowings and the empty
        // view are added below.
        finishAdapter = new BookBorrowFinishAdapter(historyBorrows);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(finishAdapter);
        finishAdapter.setOnItemChildClickListener(new BorrowFinishItemClickListener(this));
        refreshLayout.setOnRefreshListener(new BorrowRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new BorrowLoadMoreListener(this));

        adapter = new BookBorrowAdapter(currentBorrows);
        // Inflated with a null parent so it can serve as finishAdapter's header; the RecyclerView
        // inside it gets its own vertical layout manager and the current-borrowings adapter.
        View headView = View.inflate(getContext(), R.layout.layout_book_borrow_header, null);
        RecyclerView headRecyclerView = headView.findViewById(R.id.recyclerView);
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(getContext());
        headLayoutManager.setOrientation(RecyclerView.VERTICAL);
        headRecyclerView.setLayoutManager(headLayoutManager);
        headRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BorrowItemClickListener(this));

        finishAdapter.addHeaderView(headView);
        // Keeps the header with current borrowings visible together with the empty view when the
        // history list is empty.
        finishAdapter.setHeaderAndEmpty(true);
        View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText(getString(R.string.empty));
        finishAdapter.setEmptyView(emptyView);
        loadCurrent();
    }

    /**
     * Requests one page of current borrowings for the signed-in member; RxLife.asOnMain delivers
     * results on the main thread and ends the subscription with the fragment's lifecycle.
     */
    public final void loadCurrent() {
        HttpClient.post(Url.borrowsCurr).add("relMemberId", UserSession.getUser().getId()).add("pageNum", pageNum)
                .add("pageSize", pageSize).asList(BorrowBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe((List<BorrowBean> borrowBeans) -> {
                    // History is requested before this page is applied, so both requests run side
                    // by side and both finish the shared refresh or load-more indicator.
                    loadHistory();
                    // pageNum above 1 means load-more: a non-empty page is appended and an empty
                    // one changes nothing. Page 1 replaces the list.
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        if (!ListUtils.isEmpty(borrowBeans)) {
                            currentBorrows.addAll(borrowBeans);
                            adapter.setNewData(currentBorrows);
                        }
                    } else {
                        refreshLayout.finishRefresh(true);
                        currentBorrows = borrowBeans;
                        adapter.setNewData(currentBorrows);
                    }
                }, (OnError) (ErrorInfo errorInfo) -> {
                    Logger.error("devlog", "errorMsg: " + errorInfo.getMessage());
                    // History still loads when current borrowings fail; this path does not change
                    // pageNum.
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
     * Applies the same paging rules as loadCurrent against the history endpoint, filling
     * historyBorrows and finishAdapter.
     */
    public final void loadHistory() {
        HttpClient.post(Url.borrowsHist).add("relMemberId", UserSession.getUser().getId()).add("pageNum", pageNum)
                .add("pageSize", pageSize).asList(BorrowBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe((List<BorrowBean> borrowBeans) -> {
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        if (!ListUtils.isEmpty(borrowBeans)) {
                            historyBorrows.addAll(borrowBeans);
                            finishAdapter.setNewData(historyBorrows);
                        }
                    } else {
                        refreshLayout.finishRefresh(true);
                        historyBorrows = borrowBeans;
                        finishAdapter.setNewData(historyBorrows);
                    }

                }, (OnError) (ErrorInfo errorInfo) -> {
                    Logger.error("devlog", "errorMsg: " + errorInfo.getMessage());
                    if (pageNum > 1) {
                        // A failed load-more steps the counter back by one, e.g. from 3 to 2, so
                        // advancing once more targets page 3 again.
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

    /**
     * Static entry to requestPutOff, taking the borrowing's id.
     */
    public static void putOffBorrow(BookBorrowListFragment fragment, int id) {
        fragment.requestPutOff(id);
    }

    /**
     * Posts the id and parses the raw string response as DefaultBean. A status of 1 counts as
     * success; any other status goes to ErrorHandler with the bean's own code and message.
     */
    public final void requestPutOff(int id) {
        HttpClient.post(Url.putoff).add("id", id).asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String response) -> {
                    DefaultBean bean = JsonUtils.fromJson(response, DefaultBean.class);
                    if (bean.getStatus() == 1) {
                        ToastUtils.show("申请延期成功");
                        // autoRefresh shows the refresh animation and fires the registered refresh
                        // listener.
                        refreshLayout.autoRefresh();
                    } else {
                        ErrorHandler.handle(bean.getErrCode(), bean.getMessage(), getActivity());
                    }
                }, (OnError) (ErrorInfo errorInfo) -> {
                    // Request failures land here and are reported with the error info's code
                    // rather than a DefaultBean's.
                    Logger.error("devlog", "errorMsg: " + errorInfo.getMessage());
                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
                });
    }

    @Override
    public void initData() {
    }
}
