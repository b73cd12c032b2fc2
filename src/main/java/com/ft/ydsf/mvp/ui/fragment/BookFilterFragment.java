/*
 * Shows books for one category, passed in as a serialized ClassifyBean argument, in a two-column
 * grid with a row of tag filters above it. A picker chooses a child of that category by
 * selectedIndex. updateFilterLayout turns that child's own children, led by a synthetic "全部"
 * entry, into tags. loadBooks joins the selected tags into one filter string and pages through
 * search results with the inherited pageNum and pageSize. The static helpers give the separate
 * listener and runnable classes access to the page counter, the selected tags, the selected index
 * and the loaders. loadUnreadCount passes the member's unread count to EventBus subscribers.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.ErrorInfo;
import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.BookBean;
import com.ft.ydsf.bean.ClassifyBean;
import com.ft.ydsf.bean.StateBean;
import com.ft.ydsf.event.PushEvent;
import com.ft.ydsf.mvp.ui.adapter.BookFilterAdapter;
import com.ft.ydsf.widgets.BGAFlowLayout;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.BookFilterTagClickListener;
import unnamed.BookItemClickListener;
import unnamed.BookRefreshListener;
import unnamed.BookLoadMoreListener;
import unnamed.ErrorHandler;
import unnamed.FilterAgeListener;
import unnamed.FilterFlowRunnable;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.PickerDialog;
import unnamed.StringUtils;
import unnamed.UserSession;

/**
 * 书籍展示
 */
public class BookFilterFragment extends MVPFragment<Object> implements ActivityDelegate {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BGAFlowLayout mBGAFlowLayout;
    public BGAFlowLayout mBGAFlowLayoutAll;
    public ImageView ivMore;
    public TextView tvSecond;
    public View layoutFilter;
    public View layoutFilterAll;
    public String tag = BookFilterFragment.class.getSimpleName();
    public ClassifyBean classifyBean;
    public List<BookBean> books = new ArrayList<>();
    public BookFilterAdapter adapter;
    public List<ClassifyBean> secondChildren;
    /**
     * Index into classifyBean's children. It picks selectedClassify in updateFilterLayout and is
     * preselected in the picker, so it must stay below the number of children.
     */
    public int selectedIndex;
    /**
     * Tags the user has chosen; loadBooks builds the query from them and createFilterView
     * highlights tags whose value matches one of them.
     */
    public List<ClassifyBean> selectedFilters = new ArrayList<>();
    /**
     * Rebuilt from scratch on every loadBooks call.
     */
    public String filterParams = "";
    public ClassifyBean selectedClassify;
    /**
     * Static, so the 500 ms window in isClickTooFast is shared by every instance of this fragment.
     */
    public static long lastClickTime;

    public static List<BookBean> getBooks(BookFilterFragment fragment) {
        return fragment.books;
    }

    public static void loadBooksOf(BookFilterFragment fragment) {
        fragment.loadBooks();
    }

    public static void loadUnreadCountOf(BookFilterFragment fragment) {
        fragment.loadUnreadCount();
    }

    /**
     * Post-increment: returns the current page and then advances it, e.g. 1 is returned and
     * pageNum becomes 2.
     */
    public static int nextPageNum(BookFilterFragment fragment) {
        return fragment.pageNum++;
    }

    public static void updateFilterLayoutOf(BookFilterFragment fragment) {
        fragment.updateFilterLayout();
    }

    public static List<ClassifyBean> getSelectedFilters(BookFilterFragment fragment) {
        return fragment.selectedFilters;
    }

    public static int setPageNum(BookFilterFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
        return pageNum;
    }

    public static int setSelectedIndex(BookFilterFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static TextView createFilterViewOf(BookFilterFragment fragment, ClassifyBean bean) {
        return fragment.createFilterView(bean);
    }

    /**
     * The category is stored as a Serializable under "classifyBean" and read back in onCreate.
     */
    public static final BookFilterFragment newInstance(ClassifyBean classifyBean) {
        BookFilterFragment fragment = new BookFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("classifyBean", classifyBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_filter, container, false);
    }

    @Override
    public void initView() {
        // Runs first, so classifyBean from onCreate and the bound filter views must already be in
        // place.
        updateFilterLayout();
        adapter = new BookFilterAdapter(books);
        GridLayoutManager llm = new GridLayoutManager(getContext(), 2);
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BookItemClickListener(this));
        refreshLayout.setOnRefreshListener(new BookRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new BookLoadMoreListener(this));

        View emptyView = View.inflate(getContext(), R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText(getString(R.string.empty));
        adapter.setEmptyView(emptyView);
    }

    public final void loadBooks() {
        // Each selected tag with a value adds "top,second,tag;" built from the category, the
        // chosen child and the tag's values. A tag with an empty value, such as "全部", adds just
        // "top,second" with no separator. With values A and B and tags x and y, the string becomes
        // "A,B,x;A,B,y;" before trimEnd is applied with ";".
        filterParams = "";
        for (ClassifyBean bean : selectedFilters) {
            if (!TextUtils.isEmpty(bean.getValue())) {
                // classifyBean and selectedClassify are dereferenced for every selected tag, so
                // updateFilterLayout must have set selectedClassify before any tag is selected.
                filterParams += classifyBean.getValue() + "," + selectedClassify.getValue() + "," + bean.getValue() + ";";
            } else {
                filterParams += classifyBean.getValue() + "," + selectedClassify.getValue();
            }
        }
        // With no tags selected, the string stays empty and is sent as an empty classifis value.
        if (!TextUtils.isEmpty(filterParams)) {
            filterParams = StringUtils.trimEnd(filterParams, ";");
        }
        // GET search request carrying the member's source, the filter string and the paging
        // values.
        HttpRequest request = HttpClient.get(Url.search);
        request.add("source", UserSession.getUser().getSource());
        request.add("classifis", filterParams);
        request.add("pageNum", pageNum);
        request.add("pageSize", pageSize);
        request.asList(BookBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe((List<BookBean> data) -> {
                    // pageNum above 1 appends a non-empty page to books; page 1 replaces the list
                    // object and hands it to the adapter.
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        if (!ListUtils.isEmpty(data)) {
                            books.addAll(data);
                            adapter.setNewData(books);
                        }
                    } else {
                        refreshLayout.finishRefresh(true);
                        books = data;
                        adapter.setNewData(books);
                    }

                }, (OnError) (ErrorInfo errorInfo) -> {
                    if (pageNum > 1) {
                        // A failed load-more steps the counter back by one, e.g. from 3 to 2.
                        pageNum--;
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                    }
                    Logger.error("devlog", "errorMsg: " + errorInfo.getMessage());
                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent, which leaves classifyBean null; updateFilterLayout then hides
        // the filter row.
        Bundle bundle = getArguments();
        if (bundle != null) {
            classifyBean = (ClassifyBean) bundle.getSerializable("classifyBean");
        }
    }

    /**
     * Lists the labels of classifyBean's children with selectedIndex preselected, and sends the
     * choice to FilterAgeListener. classifyBean and its children list must be non-null here.
     */
    public final void showAgeDialog() {
        PickerDialog.Builder builder = new PickerDialog.Builder(getContext());
        builder.setSelectedIndex(selectedIndex);
        builder.setTitle("选择适配年龄");
        builder.setNegativeButton("取消");
        for (ClassifyBean bean : classifyBean.getChildren()) {
            builder.addItem(bean.getLable());
        }
        builder.setItemColor(Color.parseColor("#31A14D"));
        builder.setOnItemClickListener(new FilterAgeListener(this));
        builder.build().show();
    }

    /**
     * Posts the member id and forwards the returned count on the default EventBus in a PushEvent
     * marked as a message event; none of this fragment's views change.
     */
    public final void loadUnreadCount() {
        HttpClient.post(Url.unreads).add("relMemberId", UserSession.getUser().getId()).asObject(StateBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe((StateBean stateBean) -> {
                    PushEvent event = new PushEvent();
                    event.isMessage = true;
                    event.messageCount = stateBean.getNums();
                    EventBus.getDefault().post(event);
                }, (OnError) (ErrorInfo errorInfo) -> {
                    Logger.error("devlog", "errorMsg: " + errorInfo.getMessage());
                    ErrorHandler.handle(errorInfo.getErrCode(), errorInfo.getMessage(), getActivity());
                });
    }

    public final void updateFilterLayout() {
        // Needs classifyBean with at least one child and selectedIndex within range. The chosen
        // child's label goes into tvSecond and its children become the tags; otherwise the whole
        // filter row is hidden.
        if (classifyBean != null && !ListUtils.isEmpty(classifyBean.getChildren())) {
            selectedClassify = classifyBean.getChildren().get(selectedIndex);
            secondChildren = selectedClassify.getChildren();
            tvSecond.setText(selectedClassify.getLable());
            // A synthetic entry with an empty value leads the tag list; createFilterView clicks
            // empty-value tags as it builds them.
            ClassifyBean all = new ClassifyBean();
            all.setLable("全部");
            all.setValue("");
            List<ClassifyBean> filters = new ArrayList<>();
            filters.add(all);
            // The chosen child must have a non-null children list, since ArrayList.addAll throws
            // on null.
            filters.addAll(secondChildren);
            showFilters(filters);
            layoutFilter.setVisibility(View.VISIBLE);
        } else {
            layoutFilter.setVisibility(View.GONE);
        }

    }

    public final void showFilters(List<ClassifyBean> filters) {
        // Clears the strip and rebuilds it with one tag per filter; setMaxRowCount(1) keeps it to
        // a single row.
        mBGAFlowLayout.removeAllViews();
        mBGAFlowLayout.setMaxRowCount(1);
        TextView tv;
        if (!ListUtils.isEmpty(filters)) {
            for (int index = 0; index < filters.size(); index++) {
                tv = createFilterView(filters.get(index));
                mBGAFlowLayout.addView(tv);
            }
        }
        // FilterFlowRunnable gets the same filter list and runs 100 ms later through the full
        // panel's message queue.
        mBGAFlowLayoutAll.postDelayed(new FilterFlowRunnable(this, filters), 100);
    }

    public final TextView createFilterView(ClassifyBean filter) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);

        // The loop ends on the highlight style if any selected tag has the same value, because it
        // stops at the match. Otherwise it ends on the gray style set on the last pass. With no
        // tags selected, neither style is applied. Each selected tag's value must be non-null,
        // since equals is called on it.
        if (!ListUtils.isEmpty(selectedFilters)) {
            for (ClassifyBean bean : selectedFilters) {
                if (bean.getValue().equals(filter.getValue())) {
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackgroundResource(R.drawable.round_base_bg);
                    break;
                } else {
                    tv.setTextColor(getResources().getColor(R.color.base_text));
                    tv.setBackgroundResource(R.drawable.round_gray_bg);
                }
            }
        }
        // 10 dp left and right, 5 dp top and bottom, converted to pixels for this screen.
        int padding = BGAFlowLayout.dpToPx(getContext(), 10);
        int paddingV = BGAFlowLayout.dpToPx(getContext(), 5);
        tv.setPadding(padding, paddingV, padding, paddingV);

        tv.setText(filter.getLable());
        tv.setOnClickListener(new BookFilterTagClickListener(this, filter, tv));
        // An empty-value tag such as "全部" is clicked as soon as it is created, so its click
        // listener runs during every rebuild of the tag strip.
        if (TextUtils.isEmpty(filter.getValue())) {
            tv.performClick();
        }
        return tv;
    }

    /**
     * view_blank and iv_more toggle the full tag panel and keep ivMore's selected state matching
     * its visibility. tv_second is debounced, closes the panel if it is open, then opens the
     * picker.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_blank:
                layoutFilterAll.setVisibility(View.GONE);
                ivMore.setSelected(false);
                break;
            case R.id.iv_more:
                if (layoutFilterAll.getVisibility() == View.GONE) {
                    layoutFilterAll.setVisibility(View.VISIBLE);
                    ivMore.setSelected(true);
                } else {
                    layoutFilterAll.setVisibility(View.GONE);
                    ivMore.setSelected(false);
                }

                break;
            case R.id.tv_second:
                if (isClickTooFast()) {
                    return;
                }
                if (layoutFilterAll.getVisibility() == View.VISIBLE) {
                    layoutFilterAll.setVisibility(View.GONE);
                    ivMore.setSelected(false);
                }
                showAgeDialog();
                break;
        }
    }

    /**
     * Returns true for a tap less than 500 ms after the last accepted one, and only accepted taps
     * move lastClickTime. For example, if a tap is accepted at 1000 ms, a tap at 1300 ms is
     * rejected; one at 1600 ms is accepted and becomes the new reference.
     */
    public static boolean isClickTooFast() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void initData() {
    }
}
