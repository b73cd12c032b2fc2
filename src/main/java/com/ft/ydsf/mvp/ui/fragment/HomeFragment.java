/*
 * Builds the home page from four independent GET requests, each tied to the fragment's lifecycle
 * by RxLife and delivered on the main thread. They may finish in any order, and each fills only
 * its own section. All four share one error handler, so a failure is reported through ErrorHandler
 * without touching the other sections. News rows open the news details, and reading cards open the
 * reading details.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.ClassroomBean;
import com.ft.ydsf.bean.ImageBean;
import com.ft.ydsf.bean.NewsBean;
import com.ft.ydsf.bean.ReadBean;
import com.ft.ydsf.mvp.ui.activity.MessageListActivity;
import com.ft.ydsf.mvp.ui.activity.NewsDetailsActivity;
import com.ft.ydsf.mvp.ui.activity.NewsListActivity;
import com.ft.ydsf.mvp.ui.activity.ReadDetailsActivity;
import com.ft.ydsf.mvp.ui.adapter.NewsAdapter;
import com.ft.ydsf.widgets.HomeClassroomView;
import com.ft.ydsf.widgets.ImageBannerView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.ErrorHandler;
import unnamed.HttpClient;
import unnamed.ImageLoader;

/**
 * 发现: the banner, the classrooms, the reading cards and the news, each from its own request.
 */
public class HomeFragment extends MVPFragment<Object> implements ActivityDelegate {
    public ImageBannerView bannerView;
    public HomeClassroomView classroomView;
    public LinearLayout layoutRead;
    public RecyclerView recyclerView;
    public NewsAdapter newsAdapter;
    public List<NewsBean> newsList = new ArrayList<>();

    /**
     * One handler object shared by the four requests; getActivity is called when an error arrives,
     * not when the field is set.
     */
    public final OnError onError = error -> ErrorHandler.handle(error.getErrCode(), error.getMessage(), getActivity());

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initView() {
        newsAdapter = new NewsAdapter(newsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(newsAdapter);
        // The click reads newsList at click time, and the news request replaces that field, so
        // positions match what the adapter shows.
        newsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
            intent.putExtra("id", newsList.get(position).getId());
            startActivity(intent);
        });

        HttpClient.get(Url.slideIndex).asList(ImageBean.class).as(RxLife.asOnMain(this))
                .subscribe(list -> bannerView.setBanners(list), onError);
        HttpClient.get(Url.classIndex).asList(ClassroomBean.class).as(RxLife.asOnMain(this))
                .subscribe(list -> classroomView.setData(list), onError);
        HttpClient.get(Url.readIndex).asList(ReadBean.class).as(RxLife.asOnMain(this))
                .subscribe(this::showReadings, onError);
        HttpClient.get(Url.newsIndex).asList(NewsBean.class).as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    // The field is swapped for the returned list and passed to the adapter, which
                    // keeps the click handler and the rows in step.
                    newsList = list;
                    newsAdapter.setNewData(newsList);
                }, onError);
    }

    /**
     * One card per reading page; its position picks the page's background.
     */
    public final void showReadings(List<ReadBean> list) {
        // Old cards are removed first, so showing the readings again replaces them instead of
        // adding duplicates.
        layoutRead.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ReadBean read = list.get(i);
            // Inflated against layoutRead without attaching, so the card gets the parent's layout
            // params and is added only once, below.
            View card = LayoutInflater.from(getContext()).inflate(R.layout.layout_read_item, layoutRead, false);
            ImageLoader.getInstance(getContext()).loadImage(card.findViewById(R.id.iv_pic), read.getImgUrl());
            ((TextView) card.findViewById(R.id.tv_title)).setText(read.getTitle());
            ((TextView) card.findViewById(R.id.tv_des)).setText(read.getSubTitle());
            // A final copy of the index for the click lambda; the third card, for example, sends
            // position 2 along with its reading's id.
            int position = i;
            card.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ReadDetailsActivity.class);
                intent.putExtra("id", read.getId());
                intent.putExtra("position", position);
                startActivity(intent);
            });
            layoutRead.addView(card);
        }
    }

    /**
     * Ids other than the more link and the message icon do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_news_more:
                startActivity(new Intent(getContext(), NewsListActivity.class));
                break;
            case R.id.iv_message:
                startActivity(new Intent(getContext(), MessageListActivity.class));
                break;
            default:
                break;
        }
    }
}
