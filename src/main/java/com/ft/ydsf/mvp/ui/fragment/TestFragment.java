/*
 * Shows a paged list of classroom entries under a four-tab header, plus a one-row strip of
 * file-type tags whose overflow opens in a filter popup. setupViews wires the tabs, list, refresh
 * layout and empty view, then loads the first page. loadClassrooms reads pageNum and pageSize and
 * either replaces or appends to classrooms, handing the result to the adapter through setNewData.
 * loadFileTypes fills the tag strip and keeps the list in fileTypes, which onClick later passes to
 * showFilterPopup. The static helpers let the separate listener objects reach this fragment's
 * loaders and page counter, and setupViews needs the view fields bound first.
 */
package com.ft.ydsf.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ft.baselibrary.base.http.rxhttp.OnError;
import com.ft.baselibrary.base.http.rxhttp.Url;
import com.ft.ydsf.R;
import com.ft.ydsf.base.MVPFragment;
import com.ft.ydsf.bean.ClassroomBean;
import com.ft.ydsf.bean.DictItemBean;
import com.ft.ydsf.mvp.ui.activity.BookDetailsActivity;
import com.ft.ydsf.mvp.ui.adapter.ClassroomAdapter;
import com.ft.ydsf.widgets.BGAFlowLayout;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityDelegate;
import unnamed.ClassroomChildClickListener;
import unnamed.ErrorHandler;
import unnamed.FilterDismissListener;
import unnamed.FilterPopup;
import unnamed.HttpClient;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.TagClickListener;
import unnamed.TestLoadMoreListener;
import unnamed.TestRefreshListener;
import unnamed.TestTabSelectListener;

public class TestFragment extends MVPFragment<Object> implements ActivityDelegate {
    public TabLayout mTabLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BGAFlowLayout mBGAFlowLayout;
    public View layoutFilter;
    public ClassroomAdapter classroomAdapter;
    public String logTag = TestFragment.class.getSimpleName();
    public FilterPopup filterPopup;
    /**
     * createTagView highlights the tag whose id equals this one's; while null, no tag is
     * highlighted.
     */
    public DictItemBean selectedFileType;
    /**
     * Stays null until loadFileTypes succeeds, so an earlier filter click builds the popup from
     * null.
     */
    public List<DictItemBean> fileTypes;
    /**
     * The adapter's data; a first-page load swaps in a new list object rather than refilling this
     * one.
     */
    public List<ClassroomBean> classrooms = new ArrayList<>();

    // Accessors used by the listener classes
    public static void requestFileTypes(TestFragment fragment) {
        fragment.loadFileTypes();
    }

    public static void requestClassrooms(TestFragment fragment) {
        fragment.loadClassrooms();
    }

    public static List getClassrooms(TestFragment fragment) {
        return fragment.classrooms;
    }

    public static int incrementPageNum(TestFragment fragment) {
        // Post-increment: with pageNum at 1 this returns 1 and leaves the field at 2.
        return fragment.pageNum++;
    }

    public static int setPageNum(TestFragment fragment, int pageNum) {
        // Returns the value passed in, not the previous page number.
        fragment.pageNum = pageNum;
        return pageNum;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test, container, false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupViews() {
        // The listener is attached before any tab exists, so the explicit selection of the first
        // tab at the end of this block reaches it.
        mTabLayout.addOnTabSelectedListener(new TestTabSelectListener(this));
        mTabLayout.addTab(mTabLayout.newTab().setText("TAB1"), false);
        mTabLayout.addTab(mTabLayout.newTab().setText("TAB2"), false);
        mTabLayout.addTab(mTabLayout.newTab().setText("TAB3"), false);
        mTabLayout.addTab(mTabLayout.newTab().setText("TAB4"), false);

        // Swaps each tab's default view for the tab_item layout, copying the tab's text into it
        // with a fixed size and color.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = View.inflate(getContext(), R.layout.tab_item, null);
                TextView textView = view.findViewById(R.id.item_name);
                textView.setText(tab.getText());
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#666666"));
                tab.setCustomView(view);
            }
        }
        // All four tabs were added unselected, so this call is what selects the first one;
        // getTabAt(0) cannot be null here because four tabs were just added.
        mTabLayout.getTabAt(0).select();

        // The adapter starts on the current classrooms list; later loads re-supply the list
        // through setNewData.
        classroomAdapter = new ClassroomAdapter(classrooms);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(classroomAdapter);
        classroomAdapter.setOnItemChildClickListener(new ClassroomChildClickListener(this));

        refreshLayout.setOnRefreshListener(new TestRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new TestLoadMoreListener(this));

        View emptyView = View.inflate(getActivity(), R.layout.layout_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getString(R.string.empty));
        ((ImageView) emptyView.findViewById(R.id.iv_content)).setImageResource(R.mipmap.ic_empty);
        classroomAdapter.setEmptyView(emptyView);

        // The first request uses whatever pageNum holds at this point.
        loadClassrooms();

    }

    public final void loadClassrooms() {
        // The response is delivered on the main thread and tied to this fragment's lifecycle
        // through RxLife, so the callbacks can touch the views directly.
        HttpClient.post(Url.classPage)
                .add("pageNum",pageNum)
                .add("pageSize",pageSize)
                .asList(ClassroomBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(classrooms -> {
                    // Any page after the first is treated as a load-more and closes the load-more
                    // indicator; page 1 or below is treated as a refresh.
                    if (pageNum > 1) {
                        refreshLayout.finishLoadMore(true);
                        // An empty later page appends nothing, but the load-more indicator is
                        // still finished.
                        if (!ListUtils.isEmpty(classrooms)) {
                            this.classrooms.addAll(classrooms);
                            classroomAdapter.setNewData(this.classrooms);
                        }
                    } else {
                        refreshLayout.finishRefresh(true);
                        // Replaces the list reference, so whatever the adapter held before is
                        // dropped.
                        this.classrooms = classrooms;
                        classroomAdapter.setNewData(this.classrooms);
                    }
                }, (OnError) error -> {
            Logger.log("dev", "errorMsg: " + error.getMessage());
            if (pageNum > 1) {
                // A failed later page steps the counter back by one, e.g. a failed page 3 leaves
                // pageNum at 2.
                pageNum--;
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishRefresh(true);
            }
            // Runs after the refresh or load-more indicator is closed, so the indicator is
            // finished even while the error is handled.
            ErrorHandler.handle(error.getErrCode(), error.getMessage(), getActivity());
        });
    }

    public final void loadFileTypes() {
        HttpClient.post("http://test.app.example/common/dictitem/list")
                .add("label", "fileType")
                .asList(DictItemBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(fileTypes -> {
                    // Tags are drawn from the response before the field is updated, so
                    // createTagView still sees the previous fileTypes.
                    showFileTypeTags(fileTypes);
                    this.fileTypes = fileTypes;
                }, (OnError) error -> {
                    Logger.log("dev", "errorMsg: " + error.getMessage());
                    ErrorHandler.handle(error.getErrCode(), error.getMessage(), getActivity());
                });
    }

    /**
     * Called from the click listeners that the view binding attaches to iv_more and
     * tv_book_details.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Each child is cast to TextView, matching the views createTagView builds for the
                // strip.
                List<View> rowChild = mBGAFlowLayout.getRowChild();
                for (int i = 0; i < rowChild.size(); i++) {
                    Logger.log("dev", "tab: " + ((TextView) rowChild.get(i)).getText());
                }
                // A new popup is built on every click, so it reflects the current selection and
                // tag list.
                showFilterPopup(fileTypes);
                if (filterPopup != null) {
                    filterPopup.showAsDropDown(layoutFilter);
                }
                break;
            case R.id.tv_book_details:
                startActivity(new Intent(getContext(), BookDetailsActivity.class));
                break;
        }
    }

    public final void showFileTypeTags(List<DictItemBean> fileTypes) {
        // Clearing first keeps repeated loads from stacking duplicate tags; the strip is then
        // limited to one row.
        mBGAFlowLayout.removeAllViews();
        mBGAFlowLayout.setMaxRowCount(1);
        if (!ListUtils.isEmpty(fileTypes)) {
            for (int i = 0; i < fileTypes.size(); i++) {
                mBGAFlowLayout.addView(createTagView(fileTypes.get(i)));
            }
        }
    }

    public final void showFilterPopup(List<DictItemBean> fileTypes) {
        View contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_filter_flow, null);
        BGAFlowLayout flowLayout = contentView.findViewById(R.id.mBGAFlowLayout);
        flowLayout.removeAllViews();
        if (!ListUtils.isEmpty(fileTypes)) {
            // Starts after the tags already shown in the strip's row: with 10 file types and 4 row
            // children, the popup gets items 4 through 9.
            for (int i = mBGAFlowLayout.getRowChild().size(); i < fileTypes.size(); i++) {
                flowLayout.addView(createTagView(fileTypes.get(i)));
            }
        }

        // Each call replaces the previous popup reference with a new one.
        filterPopup = new FilterPopup(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置动画
        filterPopup.setAnimationStyle(R.anim.anim_top_in);
        // 设置背景色
        filterPopup.setBackgroundDrawable(new ColorDrawable());
        // 设置PopupWindow是否可触摸
        filterPopup.setTouchable(true);
        // 设置点击PopupWindow外部区域是否消失
        filterPopup.setOutsideTouchable(false);
        // 设置该PopupWindow是否能获得焦点
        filterPopup.setFocusable(true);
        // The dismiss listener gets the fragment so it can act on it when the popup closes.
        filterPopup.setOnDismissListener(new FilterDismissListener(this));
    }

    public final TextView createTagView(DictItemBean tag) {
        TextView tagTv = new TextView(getContext());
        tagTv.setGravity(Gravity.CENTER);
        tagTv.setSingleLine(true);
        tagTv.setEllipsize(TextUtils.TruncateAt.END);
        // Matching is by id, so a new bean with the selected id is still highlighted.
        if (selectedFileType != null && selectedFileType.getId() == tag.getId()) {
            tagTv.setTextColor(getResources().getColor(R.color.select_color));
            tagTv.setBackgroundResource(R.drawable.round_base_bg);
        } else {
            tagTv.setTextColor(getResources().getColor(R.color.base_text));
            tagTv.setBackgroundResource(R.drawable.round_gray_bg);
        }
        // Both values are 5dp, giving equal padding on all four sides.
        int padding = BGAFlowLayout.dpToPx(getContext(), 5);
        int paddingLeft = BGAFlowLayout.dpToPx(getContext(), 5);
        tagTv.setPadding(paddingLeft, padding, paddingLeft, padding);
        tagTv.setText(tag.getDesc());
        // The click listener receives both the fragment and this tag view.
        tagTv.setOnClickListener(new TagClickListener(this, tagTv));
        return tagTv;
    }

}
