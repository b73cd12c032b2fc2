/*
 * Shows a vertical list of books returned by a title search for one keyword. newInstance stores
 * the keyword in the arguments, onCreate reads it back, and initView sets up the adapter and
 * item-click listener before sending one search request. The result replaces bookList and is
 * handed to the adapter, so getBookList and the adapter see the same list. There is no refresh or
 * load-more here; pageNum and pageSize are sent as the base fragment holds them.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.mvp.ui.adapter.KeywordAdapter;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.KeywordItemClickListener;
import unnamed.Logger;
import unnamed.UserSession;
import unnamed.ErrorHandler;

public class KeywordListFragment extends MVPFragment<Object> implements ActivityDelegate {

    public RecyclerView recyclerView;

    public KeywordAdapter adapter;
    public List<BookBean> bookList = new ArrayList<>();
    public String keyword;

    // Lets the item click listener read the current list.
    public static List getBookList(KeywordListFragment fragment) {
        return fragment.bookList;
    }

    /**
     * Packs the keyword under the "keyword" key, the same key onCreate reads back; a null keyword
     * is stored as-is and later skipped as a search filter.
     */
    public static final KeywordListFragment newInstance(String keyword) {
        KeywordListFragment fragment = new KeywordListFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments keyword stays null, which loadBooks treats the same as an empty
        // keyword.
        if (getArguments() !=null){
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    public void initView() {
        // The adapter starts over the initial empty list; loadBooks later swaps in the server list
        // through setNewData.
        adapter = new KeywordAdapter(bookList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new KeywordItemClickListener(this));

        loadBooks();
    }

    public final void loadBooks() {
        HttpRequest httpRequest = HttpClient.post(Url.searchTitle);
        // A null or empty keyword sends no title field at all, so the request carries only source
        // and paging values.
        if (!TextUtils.isEmpty(keyword)) {
            httpRequest.add("title", keyword);
        }
        // UserSession.getUser() must return a user here, since its source is read without a check.
        httpRequest.add("source", UserSession.getUser().getSource())
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asList(BookBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    // Reassigning the field before setNewData keeps bookList and the adapter's
                    // data as one list, which the item click listener reads through getBookList.
                    bookList = list;
                    adapter.setNewData(bookList);
                }, (OnError) errorInfo -> {
                    Logger.log("dev","errorMsg: "+errorInfo.getMessage());
                    // On failure bookList keeps its previous contents; the message is logged and
                    // passed with the error code and host activity to ErrorHandler.
                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
                });
    }
}
