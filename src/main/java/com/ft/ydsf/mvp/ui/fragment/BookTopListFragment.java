/*
 * Shows one paged two-column list of books. The "type" argument picks the top, new or hot
 * endpoint. Pull-to-refresh resets the page counter to 1 and replaces the list, while load-more
 * increments the counter and appends non-empty pages. A failed load-more rolls the counter back,
 * so the next attempt retries the same page. Load-more starts disabled, and initView loads the
 * current page directly without the refresh animation. An empty view is shown when the adapter has
 * no data.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.GlobalConfig;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.mvp.ui.activity.BookDetailsActivity;
import com.ft.ydsf.mvp.ui.adapter.BookNewAdapter;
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
 * 书单更多列表（top/新书/热门）
 */
public class BookTopListFragment extends MVPFragment<Object> implements ActivityDelegate {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BookNewAdapter adapter;
    /**
     * Set from the "type" argument in onCreate and matched against GlobalConfig.BookMoreEnum in
     * loadBooks.
     */
    public int type;
    public List<BookBean> books = new ArrayList<>();

    public static final BookTopListFragment newInstance(int type) {
        BookTopListFragment topListFragment = new BookTopListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        topListFragment.setArguments(bundle);
        return topListFragment;
    }

    @Override
    public void initView() {
        adapter = new BookNewAdapter(books);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Reads the current books field, so after a refresh it indexes the newly loaded list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BookBean bookBean = books.get(position);
            Intent intent = new Intent(getContext(), BookDetailsActivity.class);
            intent.putExtra("id", bookBean.getId());
            startActivity(intent);
        });

        // Resetting pageNum before loading is what makes the response take the replace branch in
        // loadBooks.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            // 下拉刷新，从第一页加载
            pageNum = 1;
            loadBooks();
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> {
            // 加载下一页
            pageNum++;
            loadBooks();
        });

        View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        TextView contentView = emptyView.findViewById(R.id.tv_content);
        contentView.setText(getString(R.string.empty));
        adapter.setEmptyView(emptyView);
        // Only pull-to-refresh and this first direct load are active at setup, because load-more
        // stays off.
        refreshLayout.setEnableLoadMore(false);
        loadBooks();
    }

    /**
     * Sends the user's source with pageNum and pageSize, and completes the refresh or load-more
     * indicator that matches the page being loaded.
     */
    public final void loadBooks() {
        String url = Url.topBooks;
        // The top-books URL is also the default, so a type matching no enum value still loads the
        // top list.
        if (type == GlobalConfig.BookMoreEnum.Top.getType()) {
            url = Url.topBooks;
        } else if (type == GlobalConfig.BookMoreEnum.News.getType()) {
            url = Url.newBooks;
        } else if (type == GlobalConfig.BookMoreEnum.Hot.getType()) {
            url = Url.hotBooks;
        }
        HttpClient.get(url)
                .add("source", UserSession.getUser().getSource())
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asList(BookBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        // An empty page adds nothing, but load-more is still finished.
                        if (!ListUtils.isEmpty(list)) {
                            books.addAll(list);
                            adapter.setNewData(books);
                        }
                    } else {
                        refreshLayout.finishRefresh(true);
                        // A first page replaces the list reference outright instead of clearing
                        // and refilling it.
                        books = list;
                        adapter.setNewData(books);
                    }
                }, (OnError) info -> {
                    Logger.error("dev", "errorMsg: " + info.getMessage());
                    // Undoes the increment from the load-more listener. For example, a failed
                    // request for page 3 sets pageNum back to 2, and the next load-more asks for
                    // page 3 again.
                    if (pageNum > 1) {
                        pageNum--;
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                    }
                    ErrorHandler.handle(info.getErrCode(), info.getMessage(), getActivity());
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");

        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void lazyLoad() {

    }
}
