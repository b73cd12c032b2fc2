/*
 * Lists the books matching a title, with pull-to-refresh and load-more. Both listeners set pageNum
 * and call loadBooks, which sends the title, the user's source and the page, then replaces or
 * extends books. The title is read from the arguments in onCreate, so the fragment must be built
 * through newInstance. initView ends with autoRefresh, which fires the refresh listener and so
 * loads page 1.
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

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.mvp.ui.adapter.BookAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.UserSession;

/**
 * 图书列表: the books whose title holds the given name, page by page.
 */
public class BookListFragment extends MVPFragment<Object> implements ActivityDelegate {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BookAdapter adapter;
    public String title;
    /**
     * Also the list the adapter shows. It is reassigned on page 1, so row clicks must read this
     * field, not an earlier copy.
     */
    public List<BookBean> books = new ArrayList<>();

    /**
     * Search (isSearch true) and the book list screen list the books of a title the same way.
     */
    public static final BookListFragment newInstance(String title, boolean isSearch) {
        BookListFragment fragment = new BookListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void initView() {
        adapter = new BookAdapter(books);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A click on a row's child view opens that book's details, looked up by position in books.
        adapter.setOnItemChildClickListener((adapter, view, position) ->
                ErrorHandler.startBookDetails(getContext(), books.get(position).getId()));
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            pageNum = 1;
            loadBooks();
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> {
            // Load more asks for the next page; the error path undoes this step.
            pageNum++;
            loadBooks();
        });
        View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getString(R.string.empty));
        adapter.setEmptyView(emptyView);
        refreshLayout.autoRefresh();
    }

    public final void loadBooks() {
        HttpClient.get(Url.search)
                .add("title", title)
                .add("source", UserSession.getUser().getSource())
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asList(BookBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    // A later page is appended only when it has rows; an empty page just ends the
                    // load more and leaves the list unchanged.
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        if (!ListUtils.isEmpty(list)) {
                            books.addAll(list);
                            adapter.setNewData(books);
                        }
                    } else {
                        refreshLayout.finishRefresh(true);
                        // Page 1 takes the returned list itself as books, so later pages are added
                        // to that list.
                        books = list;
                        adapter.setNewData(books);
                    }
                }, (OnError) info -> {
                    Logger.error("dev", "errorMsg: " + info.getMessage());
                    // A failed later page steps pageNum back, so the next load more asks for the
                    // same page. For example, a failure on page 3 leaves pageNum at 2, and the
                    // retry requests page 3 again.
                    if (pageNum > 1) {
                        pageNum--;
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                    }
                    ErrorHandler.handle(info.getErrCode(), info.getMessage(), getActivity());
                });
    }
}
