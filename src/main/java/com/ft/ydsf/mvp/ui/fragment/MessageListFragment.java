/*
 * Shows a paged, pull-to-refresh list of messages for the logged-in member. initView sets up the
 * adapter, empty view, item click, refresh and load-more listeners, then loads the first page;
 * those listeners reach back into the fragment through the static helpers to read the list, set or
 * advance pageNum and request again. loadMessages replaces the list when pageNum is 1 or below and
 * appends otherwise, ending the matching refresh or load-more animation in both outcomes. A
 * RESULT_OK from request code 1 triggers a refresh and posts a PushEvent.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.app.Activity;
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
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.MessageBean;
import com.ft.ydsf.event.PushEvent;
import com.ft.ydsf.mvp.ui.adapter.MessageAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityDelegate;
import unnamed.HttpClient;
import unnamed.MessageItemClickListener;
import unnamed.MessageLoadMoreListener;
import unnamed.MessageRefreshListener;
import unnamed.UserSession;
import unnamed.ErrorHandler;
import unnamed.ListUtils;
import unnamed.Logger;

public class MessageListFragment extends MVPFragment<Object> implements ActivityDelegate {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public MessageAdapter adapter;
    public List<MessageBean> messageList = new ArrayList<>();

    // Helpers used by the click, refresh and load-more listeners.
    public static List getMessageList(MessageListFragment fragment) {
        return fragment.messageList;
    }

    /**
     * Lets a listener send a request with whatever pageNum it has just set.
     */
    public static void requestMessages(MessageListFragment fragment) {
        fragment.loadMessages();
    }

    /**
     * Returns the value before the increment: with pageNum 1 the caller gets 1 and the fragment's
     * pageNum becomes 2, the page loadMessages will then ask for.
     */
    public static int incrementPageNum(MessageListFragment fragment) {
        return fragment.pageNum++;
    }

    /**
     * Returns the argument, so setPageNum(f, 1) yields 1 and puts paging back on the first page.
     */
    public static int setPageNum(MessageListFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
        return pageNum;
    }

    public static final MessageListFragment newInstance() {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public void initView() {
        adapter = new MessageAdapter(messageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new MessageItemClickListener(this));
        refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new MessageLoadMoreListener(this));

        // The adapter shows this view in place of rows when it has no data.
        View view = View.inflate(getContext(), R.layout.layout_empty_view, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(R.string.empty));
        adapter.setEmptyView(view);

        loadMessages();
    }

    public final void loadMessages() {
        HttpClient.post(Url.messageList)
                .add("relMemberId", UserSession.getUser().getId())
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asList(MessageBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    // pageNum above 1 means a load-more: results are appended, and an empty page
                    // leaves the list and adapter untouched so the shown rows stay as they were.
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        if (!ListUtils.isEmpty(list)) {
                            messageList.addAll(list);
                            adapter.setNewData(messageList);
                        }
                    } else {
                        // pageNum 1 or lower is a first load or refresh, so the returned list
                        // replaces the old one; reassigning the field keeps getMessageList and the
                        // adapter on the same list.
                        refreshLayout.finishRefresh(true);
                        messageList = list;
                        adapter.setNewData(messageList);
                    }
                }, (OnError) errorInfo -> {
                    Logger.log("dev", "errorMsg: " + errorInfo.getMessage());
                    // A failed load-more steps pageNum back: if page 3 fails, pageNum returns to
                    // 2, so the next advance asks for page 3 again rather than skipping it.
                    if (pageNum > 1) {
                        pageNum--;
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                    }
                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reacts; autoRefresh starts the refresh animation and
        // fires the refresh listener set in initView.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            refreshLayout.autoRefresh();
            // The event goes to the default EventBus with isMessage set and messageCount -1 for
            // its subscribers.
            PushEvent pushEvent = new PushEvent();
            pushEvent.isMessage = true;
            pushEvent.messageCount = -1;
            EventBus.getDefault().post(pushEvent);
        }
    }
}
