/*
 * Shows the signed-in member's favourites with refresh and load-more; the fragment itself is the
 * refresh, load-more and row-child click listener. Refresh and load-more set pageNum and call
 * loadCollections, which posts the member id and the page, then replaces or extends collections.
 * Removing a favourite posts to Url.favorite, and on success autoRefresh reloads the list from
 * page 1.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.baselibrary.base.http.rxhttp.ErrorInfo;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.bean.DefaultBean;
import com.ft.ydsf.mvp.ui.adapter.CollectionAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * 我的收藏: the member's favourite books, a page at a time. A row opens the book; its 收藏 button
 * takes the book out of the favourites, and the list reloads.
 */
public class CollectionListFragment extends MVPFragment<Object> implements ActivityDelegate,
        OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Also what the adapter shows. Page 1 swaps in the returned list, and row clicks read this
     * field by position.
     */
    public List<BookBean> collections = new ArrayList<>();
    public CollectionAdapter adapter;

    public static CollectionListFragment newInstance() {
        return new CollectionListFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void initView() {
        adapter = new CollectionAdapter(collections);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText(getString(R.string.empty));
        adapter.setEmptyView(emptyView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The first page is fetched directly here. pageNum still has its starting value of 1, so
        // the response replaces the list.
        loadCollections();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        pageNum = 1;
        loadCollections();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        pageNum++;
        loadCollections();
    }

    /**
     * Page 1 replaces the list; later pages are added to it.
     */
    public final void loadCollections() {
        HttpClient.post(Url.favoriteList).add("memberId", UserSession.getUser().getId()).add("pageNum", pageNum)
                .add("pageSize", pageSize).asList(BookBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe((List<BookBean> books) -> {
                    // For example, on page 2 the new rows are added after the rows of page 1, and
                    // the whole list is handed to the adapter again.
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        collections.addAll(books);
                    } else {
                        refreshLayout.finishRefresh(true);
                        // Page 1 takes the returned list object itself, so later pages are added
                        // to it.
                        collections = books;
                    }
                    adapter.setNewData(collections);
                }, (OnError) (ErrorInfo errorInfo) -> {
                    Logger.error("devlog", "errorMsg: " + errorInfo.getMessage());
                    // Both finishes are called because the failed load could have come from either
                    // a refresh or a load more.
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    // Stepping back undoes the increment in onLoadMore, so the next load more
                    // retries the same page.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BookBean book = collections.get(position);
        // Only the 收藏 button removes the favourite; any other clicked child view opens the book.
        if (view.getId() == R.id.tv_collection) {
            removeFavorite(book.getId());
        } else {
            ErrorHandler.startBookDetails(getContext(), book.getId());
        }
    }

    /**
     * Url.favorite switches a book in or out of the favourites; a listed book goes out.
     */
    public final void removeFavorite(int bookId) {
        HttpClient.post(Url.favorite).add("memberId", UserSession.getUser().getId()).add("bookId", bookId).asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String response) -> {
                    // The reply is read as a DefaultBean. Status 1 means the book left the
                    // favourites; any other status goes to ErrorHandler with the server's code and
                    // message.
                    DefaultBean bean = JsonUtils.fromJson(response, DefaultBean.class);
                    if (bean.getStatus() == 1) {
                        ToastUtils.show("取消收藏");
                        // autoRefresh fires onRefresh, so the list reloads from page 1 and the
                        // removed book drops out.
                        refreshLayout.autoRefresh();
                    } else {
                        ErrorHandler.handle(bean.getErrCode(), bean.getMessage(), getActivity());
                    }
                }, (OnError) (ErrorInfo errorInfo) -> ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity()));
    }
}
