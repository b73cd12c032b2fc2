/*
 * Shows the area tree as up to three side-by-side RecyclerViews, one FilterAdapter each, sized in
 * thirds of the screen width. setData fills the province column. setDefaultCheck turns three ids
 * into provinceIndex, cityIndex and areaIndex and calls refreshSelection, which shows and sizes
 * the columns from those indices and pushes each checked item's child list into the next adapter.
 * showCityPanel and showAreaPanel slide a column in from the right, guarded by the animating
 * flags. Item click and animator listeners are built with this view, whose adapters, indices,
 * flags and listeners are public.
 */
package com.ft.citylibrary;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.AreaItemClickListener;
import unnamed.AreaPanelAnimatorListener;
import unnamed.CityItemClickListener;
import unnamed.CityPanelAnimatorListener;
import unnamed.DensityUtils;
import unnamed.ListUtils;
import unnamed.ProvinceItemClickListener;

/**
 * 城市选择view
 */
public class FilterRegionView extends FrameLayout {
    private RecyclerView provinceView;
    public RecyclerView cityView;
    private RecyclerView areaView;
    public FilterAdapter provinceAdapter;
    public FilterAdapter cityAdapter;
    public FilterAdapter areaAdapter;
    public DismissListener dismissListener;
    public DataSelectListener dataSelectListener;
    /**
     * 当前选中的省市区的索引
     */
    public int provinceIndex = -1, cityIndex = -1, areaIndex = -1;
    /**
     * Screen width, read once at construction; all column widths and slide distances are derived
     * from it.
     */
    public int width;
    /**
     * When true, setDefaultCheck skips the third level and refreshSelection does not apply
     * areaIndex.
     */
    public boolean isSecond;//二级

    public FilterRegionView(Context context) {
        this(context, null);
    }

    public FilterRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        width = DensityUtils.getScreenWidth();
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载布局文件
        inflater.inflate(R.layout.layout_filter_area, this, true);
        // 创建显示列表的线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        provinceView = findViewById(R.id.recyclerViewProvince);
        provinceView.setLayoutManager(layoutManager);

        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(getContext());
        cityLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cityView = findViewById(R.id.recyclerViewCity);
        cityView.setLayoutManager(cityLayoutManager);

        LinearLayoutManager areaLayoutManager = new LinearLayoutManager(getContext());
        areaLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        areaView = findViewById(R.id.recyclerViewArea);
        areaView.setLayoutManager(areaLayoutManager);

        provinceAdapter = new FilterAdapter(getContext());
        cityAdapter = new FilterAdapter(getContext());
        areaAdapter = new FilterAdapter(getContext());

        provinceAdapter.showCheckedLine = true;

        int provinceColors[] = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};
        int cityColors[] = {Color.parseColor("#F8F8F8"), Color.parseColor("#FFFFFF")};
        int areaColors[] = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};

        provinceView.setAdapter(provinceAdapter);
        cityView.setAdapter(cityAdapter);
        areaView.setAdapter(areaAdapter);

        provinceAdapter.setItemColors(provinceColors);
        cityAdapter.setItemColors(cityColors);

        // With isSelectable false, a checked area row shows the select_color underline as well as
        // colored text.
        areaAdapter.isSelectable = false;

        FrameLayout.LayoutParams params = (LayoutParams) cityView.getLayoutParams();
        // Initial layout makes the city column two thirds wide and the area column one third; e.g.
        // a width of 1080 gives 720 and 360, and integer division drops any remainder.
        params.width = width * 2 / 3;
        cityView.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (LayoutParams) areaView.getLayoutParams();
        params2.width = width / 3;
        areaView.setLayoutParams(params2);

        provinceAdapter.setOnItemClickListener(new ProvinceItemClickListener(this));

        cityAdapter.setOnItemClickListener(new CityItemClickListener(this));

        areaAdapter.setOnItemClickListener(new AreaItemClickListener(this));
    }

    public void setData(List<FilterAreaData> areas) {
        provinceAdapter.setItems(areas);
    }

    /**
     * 设置默认选中值
     *
     * @param args 省id、市id、区id
     */
    public void setDefaultCheck(int... args) {
        // Exactly three ids are required; any other count returns without changing anything.
        if (args == null || args.length != 3) {
            return;
        }
        long provinceId = args[0];
        long cityId = args[1];
        long areaId = args[2];
        int provinceCount = provinceAdapter.getItemCount();
        if (provinceCount > 0) {
            // The first matching row wins. A miss leaves provinceIndex at its previous value (-1
            // on a fresh view); getItem(-1) then yields null and the call ends before
            // refreshSelection.
            for (int i = 0; i < provinceCount; i++) {
                if (provinceAdapter.getItemId(i) == provinceId) {
                    provinceIndex = i;
                    break;
                }
            }
        }
        FilterAreaData checkedProvince = provinceAdapter.getItem(provinceIndex);
        if (checkedProvince == null) {
            return;
        }
        List<FilterAreaData> cityList = checkedProvince.getCityList();
        // With no cities under the province, the city and area searches are skipped, but
        // refreshSelection still runs.
        if (!ListUtils.isEmpty(cityList)) {
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getId() == cityId) {
                    cityIndex = i;
                    break;
                }
            }
            // In three-level mode an unmatched city ends the call here, so nothing is refreshed;
            // in two-level mode cityIndex may stay as it was and the refresh goes ahead.
            if (!isSecond) {
                FilterAreaData checkedCity = cityIndex > -1 && cityIndex < cityList.size() ? cityList.get(cityIndex) : null;
                if (checkedCity == null) {
                    return;
                }
                if (!ListUtils.isEmpty(checkedCity.getAreaList())) {
                    List<FilterAreaData> areaList = checkedCity.getAreaList();
                    for (int i = 0; i < areaList.size(); i++) {
                        if (areaList.get(i).getId() == areaId) {
                            areaIndex = i;
                            break;
                        }
                    }
                }
            }
        }
        refreshSelection();
    }

    /**
     * 显示市的页面
     */
    public void showCityPanel() {
        // While cityAnimating is true the call does nothing, so a second slide can't start over a
        // running one.
        if (cityAnimating) {
            return;
        }
        cityView.setVisibility(View.GONE);
        areaView.setVisibility(View.GONE);

        cityView.setVisibility(View.VISIBLE);
        // The province column narrows to a third and the city column takes the right two thirds;
        // e.g. a width of 1080 gives 360 and 720.
        FrameLayout.LayoutParams params = (LayoutParams) provinceView.getLayoutParams();
        params.width = width / 3;
        provinceView.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (LayoutParams) cityView.getLayoutParams();
        params2.width = width * 2 / 3;
        params2.gravity = Gravity.RIGHT;
        cityView.setLayoutParams(params2);

        // Slides the city column from one full width to the right back to its laid-out position
        // over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(cityView, "translationX", width, 0);
        animator.addListener(new CityPanelAnimatorListener(this));
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 动画标志位，如果当前处于动画执行阶段，直接返回
     */
    public boolean cityAnimating, areaAnimating;

    /**
     * 显示区的页面
     */
    public void showAreaPanel() {
        if (areaAnimating) {
            return;
        }
        // Unlike showCityPanel, no widths change here; the area column slides in over 300 ms from
        // one width to the right.
        areaView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(areaView, "translationX", width, 0);
        animator.addListener(new AreaPanelAnimatorListener(this));
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 根据省市id，刷新列表选中项
     */
    public void refreshSelection() {
        // The layout is chosen from the three indices. E.g. provinceIndex 2, cityIndex 0 and
        // areaIndex -1 put the province column at a third with the city column visible and the
        // area column hidden; when all three are set, the city column narrows to a centered third
        // beside the area column.
        if (provinceIndex > -1) { // 有省的选择项，将省view占1/3
            FrameLayout.LayoutParams params1 = (LayoutParams) provinceView.getLayoutParams();
            params1.width = width / 3;
            provinceView.setLayoutParams(params1);
        }

        if (cityIndex == -1) { //没有选择市，隐藏区和市的列表
            cityView.setVisibility(View.GONE);
            areaView.setVisibility(View.GONE);
        } else if (areaIndex == -1) { // 选择市，不选择区
            cityView.setVisibility(View.VISIBLE);
            areaView.setVisibility(View.GONE);
        } else { // 选择了市和区，将市的view占1/3
            cityView.setVisibility(View.VISIBLE);
            areaView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params2 = (LayoutParams) cityView.getLayoutParams();
            params2.width = width / 3;
            params2.gravity = Gravity.CENTER;
            cityView.setLayoutParams(params2);
        }
        provinceAdapter.parentItem = null;
        cityAdapter.parentItem = null;
        // Checks the province row; setItems then loads that province's cities and clears their
        // flags, which is why the city check is applied only afterwards, at
        // cityAdapter.setCheckedPosition.
        provinceAdapter.setCheckedPosition(provinceIndex);
        FilterAreaData provinceData = provinceAdapter.getItem(provinceIndex);
        if (provinceData != null) {
            provinceAdapter.parentItem = provinceData;
            List<FilterAreaData> cityList = provinceData.getCityList();
            cityAdapter.setItems(cityList);
            // A chosen item with a non-zero id keeps isSelectable true; an id of 0 sets it false,
            // which gives that adapter's checked row the select_color underline.
            if (provinceData.getId() != 0) {
                provinceAdapter.isSelectable = true;
            } else {
                provinceAdapter.isSelectable = false;
            }
        }

        // Runs even when no province item was found, applying cityIndex to whatever list the city
        // adapter already holds.
        cityAdapter.setCheckedPosition(cityIndex);
        FilterAreaData cityData = cityAdapter.getItem(cityIndex);
        if (cityData != null) {
            cityAdapter.parentItem = cityData;
            areaAdapter.setItems(cityData.getAreaList());
            if (cityData.getId() != 0) {
                cityAdapter.isSelectable = true;
            } else {
                cityAdapter.isSelectable = false;
            }
        }

        // areaIndex is applied only in three-level mode; in two-level mode any area list set above
        // keeps every flag cleared.
        if (!isSecond) {
            areaAdapter.setCheckedPosition(areaIndex);
        }
    }

    /**
     * 返回数据选择的回调
     */
    public interface DataSelectListener {
        /**
         * 返回的数据
         *
         * @param selectedItems 选中的数据
         * @param displayText   选中的数据的显示值
         */
        void onDataSelect(FilterAreaData[] selectedItems, String displayText);
    }

    /**
     * 关闭pop的回调
     */
    public interface DismissListener {
        /**
         * 关闭时回调
         */
        void close();
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnItemDataSelect(DataSelectListener dataSelectListener) {
        this.dataSelectListener = dataSelectListener;
    }

    public void setIsSecond(boolean isSecond) {
        this.isSecond = isSecond;
    }
}
