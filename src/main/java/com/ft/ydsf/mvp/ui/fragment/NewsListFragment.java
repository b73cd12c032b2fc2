/*
 * Shows a paged, pull-to-refresh list of news items from the news page endpoint, sending only
 * paging values. initView sets up the adapter, empty view, item click, refresh and load-more
 * listeners and loads the first page; the listeners use the static helpers to read newsList, set
 * or advance pageNum and request again. loadNewsPage replaces the list on the first page and
 * appends on later ones, and on a failed later page steps pageNum back so that page is asked for
 * again.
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
import com.ft.ydsf.bean.NewsBean;
import com.ft.ydsf.mvp.ui.adapter.NewsAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.HttpClient;
import unnamed.NewsItemClickListener;
import unnamed.NewsLoadMoreListener;
import unnamed.NewsRefreshListener;
import unnamed.ErrorHandler;
import unnamed.ListUtils;
import unnamed.Logger;

public class NewsListFragment extends MVPFragment<Object> implements ActivityDelegate {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public NewsAdapter adapter;
    public List<NewsBean> newsList = new ArrayList<>();

    // Helpers used by the click, refresh and load-more listeners.
    public static List getNewsList(NewsListFragment fragment) {
        return fragment.newsList;
    }

    public static void requestNewsPage(NewsListFragment fragment) {
        fragment.loadNewsPage();
    }

    /**
     * Post-increment: returns the page number before advancing, e.g. 2 is returned while the field
     * becomes 3.
     */
    public static int incrementPageNum(NewsListFragment fragment) {
        return fragment.pageNum++;
    }

    /**
     * Returns the value passed in; setting 1 makes the next loadNewsPage a replacing load.
     */
    public static int setPageNum(NewsListFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
        return pageNum;
    }

    public static final NewsListFragment newInstance() {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public void initView() {
        // The adapter is created over the initial empty list; the first successful load replaces
        // it through setNewData.
        adapter = new NewsAdapter(newsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new NewsItemClickListener(this));
        refreshLayout.setOnRefreshListener(new NewsRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new NewsLoadMoreListener(this));

        // The adapter shows this view when it has no data, such as after a first page that returns
        // nothing.
        View view = View.inflate(getContext(), R.layout.layout_empty_view, null);
        ((TextView)view.findViewById(R.id.tv_content)).setText(getString(R.string.empty));
        adapter.setEmptyView(view);

        loadNewsPage();
    }

    public final void loadNewsPage() {
        HttpClient.post(Url.newsPage)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asList(NewsBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    // Later pages append; an empty later page only stops the load-more animation
                    // and changes nothing shown.
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        if (!ListUtils.isEmpty(list)) {
                            newsList.addAll(list);
                            adapter.setNewData(newsList);
                        }
                    } else {
                        // The first page replaces the list, and the field is reassigned so
                        // getNewsList returns what the adapter shows.
                        refreshLayout.finishRefresh(true);
                        newsList = list;
                        adapter.setNewData(newsList);
                    }
                }, (OnError) errorInfo -> {
                    Logger.log("dev", "errorMsg: " + errorInfo.getMessage());
                    // A failed load-more undoes the page advance: page 4 failing puts pageNum back
                    // to 3. A failed first page leaves pageNum as it is and only ends the refresh.
                    if (pageNum > 1) {
                        pageNum--;
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                    }
                    // The error reaches ErrorHandler after the animation has been ended, whichever
                    // branch ran.
                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
                });
    }


}
