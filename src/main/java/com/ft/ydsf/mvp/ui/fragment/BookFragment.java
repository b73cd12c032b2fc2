/*
 * Builds the book tabs. initView sets up the pager and the tab strip, adds the recommend page,
 * then fetches the categories and appends one filter page for each. addPage adds a page and its
 * tab together, so the fragment list and the tabs keep the same order and tab i shows page i.
 * Through @BindEventBus the fragment receives push events that update the unread badge.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ft.baselibrary.base.BaseFragment;
import com.ft.baselibrary.base.FragmentAdapter;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.ClassifyBean;
import com.ft.ydsf.event.PushEvent;
import com.ft.ydsf.mvp.ui.activity.MessageListActivity;
import com.ft.ydsf.mvp.ui.activity.SearchActivity;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.BindEventBus;
import unnamed.ErrorHandler;
import unnamed.HttpClient;

/**
 * 图书借阅: the "推荐" page and one page of books per top-level category, the search entry and
 * the unread message badge.
 */
@BindEventBus
public class BookFragment extends MVPFragment<Object> implements ActivityDelegate {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tvUnread;
    /**
     * Created with the fragment, so push events can ask it for the unread count even before its
     * page is shown.
     */
    public BookRecommendFragment recommendFragment = BookRecommendFragment.newInstance();
    /**
     * Shared with the adapter by reference; addPage appends here, and notifyDataSetChanged makes
     * the pager pick up the new pages.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public FragmentAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book, container, false);
    }

    @Override
    public void initView() {
        tabLayout = getView().findViewById(R.id.tab_layout);
        viewPager = getView().findViewById(R.id.view_pager);
        tvUnread = getView().findViewById(R.id.tv_unread);
        getView().findViewById(R.id.tv_search).setOnClickListener(v -> startActivity(new Intent(getContext(), SearchActivity.class)));
        getView().findViewById(R.id.iv_message).setOnClickListener(v -> startActivity(new Intent(getContext(), MessageListActivity.class)));

        // Selected tabs use 20sp #1A8C84 text, the others 14sp #666666.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TextView tv = tab.getCustomView().findViewById(R.id.item_name);
                tv.setTextSize(20);
                tv.setTextColor(Color.parseColor("#1A8C84"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.item_name);
                tv.setTextSize(14);
                tv.setTextColor(Color.parseColor("#666666"));
            }
        });
        // Works with the tab listener: swiping the pager moves the selected tab, and tapping a tab
        // moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        // The recommend page goes in first, so it is always at position 0 and the categories
        // follow it.
        addPage(recommendFragment, "推荐");
        viewPager.setAdapter(adapter);

        // Categories arrive later. Each becomes a BookFilterFragment titled with its label, in
        // response order, and a single notifyDataSetChanged refreshes the pager after all of them
        // are added. If the request fails, only the recommend page remains.
        HttpClient.get(Url.classify)
                .asList(ClassifyBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    for (ClassifyBean bean : list) {
                        addPage(BookFilterFragment.newInstance(bean), bean.getLable());
                    }
                    adapter.notifyDataSetChanged();
                }, (OnError) info -> ErrorHandler.handle(info.getErrCode(), info.getMessage(), getActivity()));
    }

    /**
     * Pairs a page with a new tab so both lists grow together; the new tab starts in the
     * unselected style.
     */
    public final void addPage(BaseFragment fragment, String name) {
        fragments.add(fragment);
        View view = View.inflate(getContext(), R.layout.tab_item, null);
        TextView textView = view.findViewById(R.id.item_name);
        textView.setText(name);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#666666"));
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }

    /**
     * A count shows on the badge; -1 means it changed and is asked for again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushEvent event) {
        if (!event.isMessage) {
            return;
        }
        // For example, a count of 3 shows "3" and the badge; 0 sets the text but hides the badge;
        // -1 fetches the count again through the recommend page.
        if (event.messageCount == -1) {
            recommendFragment.loadUnreadCount();
        } else {
            tvUnread.setText(String.valueOf(event.messageCount));
            tvUnread.setVisibility(event.messageCount > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
