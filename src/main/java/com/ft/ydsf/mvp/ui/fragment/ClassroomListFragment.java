/*
 * Shows a paged, vertical list of classrooms with pull-to-refresh and load-more, both enabled. The
 * refresh listener resets the page counter to 1 and the response replaces the list. Load-more
 * increments the counter, and the response appends any non-empty page. A failed load-more rolls
 * the counter back, so the same page is requested again next time. initView starts the first load
 * directly, and an empty view appears when there is no data.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.content.Intent;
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
import com.ft.ydsf.GlobalConfig;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.ClassroomBean;
import com.ft.ydsf.mvp.ui.activity.ClassroomDetailsActivity;
import com.ft.ydsf.mvp.ui.adapter.ClassroomAdapter;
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

/**
 * 教室列表
 */
public class ClassroomListFragment extends MVPFragment<Object> implements ActivityDelegate {


    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ClassroomAdapter adapter;
    public List<ClassroomBean> classrooms = new ArrayList<>();

    public static final ClassroomListFragment newInstance() {
        ClassroomListFragment fragment = new ClassroomListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        adapter = new ClassroomAdapter(classrooms);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Reads the current classrooms field, so after a refresh it indexes the newly loaded list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClassroomBean classroomBean = classrooms.get(position);
            Intent intent = new Intent(getContext(), ClassroomDetailsActivity.class);
            intent.putExtra("id", classroomBean.getId());
            // The classroom type value is passed along so the details screen knows the item kind.
            intent.putExtra("type", GlobalConfig.ClassroomTypeEnum.classroom.getType());
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            // 下拉刷新，从第一页加载
            pageNum = 1;
            loadClassrooms();
        });
        // Each load-more first advances the shared page counter, and loadClassrooms then sends
        // that page number.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> {
            // 加载下一页
            pageNum++;
            loadClassrooms();
        });

        View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        TextView contentView = emptyView.findViewById(R.id.tv_content);
        contentView.setText(getString(R.string.empty));
        adapter.setEmptyView(emptyView);

        // Uses whatever pageNum holds at this point, without the refresh animation.
        loadClassrooms();
    }

    /**
     * Requests one page of classrooms by pageNum and pageSize. The page number decides whether the
     * result replaces or extends the list, and whether the refresh or load-more indicator is
     * finished.
     */
    public final void loadClassrooms() {
        HttpClient.get(Url.classPage)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asList(ClassroomBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        // An empty page adds nothing, but the load-more indicator is still
                        // finished.
                        if (!ListUtils.isEmpty(list)) {
                            classrooms.addAll(list);
                            adapter.setNewData(classrooms);
                        }
                    } else {
                        refreshLayout.finishRefresh(true);
                        // The first page replaces the list reference.
                        classrooms = list;
                        adapter.setNewData(classrooms);
                    }
                }, (OnError) info -> {
                    Logger.error("dev", "errorMsg: " + info.getMessage());
                    // Undoes the load-more increment; for example, a failed request for page 2
                    // sets pageNum back to 1, so the next load-more requests page 2 again.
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
        getArguments();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void lazyLoad() {

    }
}
