/*
 * Builds the area picker screen. initView reads the "city" preselection array and the "add" and
 * "second" flags from the launching intent, then wires the region view and the close targets.
 * initData loads the area.json asset, turns the parsed AreaData tree into FilterAreaData rows and
 * hands them to the region view along with the preselected ids. Closing plays the bottom slide
 * animation.
 */
package com.ft.citylibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ft.baselibrary.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.BackOnClickListener;
import unnamed.CityDataSelectListener;
import unnamed.JsonUtils;
import unnamed.ListUtils;

/**
 * 选择地区的activity
 */
public class CityActivity extends BaseActivity {

    /**
     * Preselected items from the "city" extra; entries 0, 1 and 2 give the province, city and area
     * ids to check, and a null entry stands for id 0.
     */
    private FilterAreaData[] cityArray;
    private FilterRegionView regionView;
    /**
     * When true, top-level areas without children are left out of the list.
     */
    private boolean addMode;
    private boolean secondLevel;
    private View blankSpaceView;
    private ImageView backImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void initData() {
        // readAreaJson returns an empty string when the asset can't be opened or read.
        String json = readAreaJson();
        List<AreaData> areaDataList = JsonUtils.parseList(json, AreaData.class);
        List<FilterAreaData> areaList = toFilterAreas(areaDataList);
        if (!ListUtils.isEmpty(areaList)) {
            regionView.setData(areaList);
            // The preselection is applied only when at least three entries exist, and only after
            // setData, because setDefaultCheck looks the ids up in the province adapter's items.
            if (cityArray != null && cityArray.length > 2) {
                regionView.setDefaultCheck(cityArray[0] != null ? cityArray[0].getId() : 0, cityArray[1] != null ? cityArray[1].getId() : 0, cityArray[2] != null ? cityArray[2].getId() : 0);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().hasExtra("city")) {
            cityArray = (FilterAreaData[]) getIntent().getSerializableExtra("city");
        }
        if (getIntent() != null && getIntent().hasExtra("add")) {
            addMode = getIntent().getBooleanExtra("add", false);
        }
        if (getIntent() != null && getIntent().hasExtra("second")) {
            secondLevel = getIntent().getBooleanExtra("second", false);
        }
        regionView = findViewById(R.id.filterRegionView);
        regionView.setIsSecond(secondLevel);
        blankSpaceView = findViewById(R.id.layout_blank_space);
        backImage = findViewById(R.id.iv_back);
        backImage.setOnClickListener(new BackOnClickListener(this));
        blankSpaceView.setOnClickListener(new BackOnClickListener(this));

        regionView.setOnItemDataSelect(new CityDataSelectListener(this));
    }

    /**
     * 读取地区的json字符串
     */
    private String readAreaJson() {
        InputStream is = null;
        String jsonText = "";
        try {

            is = getAssets().open("area.json");
            // Sizes the buffer from available() and fills it with a single read call, then decodes
            // the bytes as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            jsonText = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonText;
    }

    /**
     * 地区数据转换成适配器对应的model
     */
    private List<FilterAreaData> toFilterAreas(List<AreaData> areaDataList) {
        List<FilterAreaData> areaList = new ArrayList<>();
        for (AreaData areaData : areaDataList) {
            FilterAreaData data = new FilterAreaData();
            // Ids are parsed from the id string: an empty or null id becomes 0, and a non-numeric
            // one makes Integer.valueOf throw NumberFormatException. The raw string is kept as the
            // code.
            data.setId(TextUtils.isEmpty(areaData.getId()) ? 0 : Integer.valueOf(areaData.getId()));
            data.setCode(areaData.getId());
            data.setName(areaData.getText());
            List<AreaData> level2Children = areaData.getChildren();
            // In normal mode a top-level area with no children is still listed, with no cityList,
            // but in add mode it is skipped; e.g. three entries, one of them childless, give three
            // rows normally and two in add mode.
            if (ListUtils.isEmpty(level2Children)) {//如果二级无数据
                if (!addMode) {
                    areaList.add(data);//二级标签无数据也要展示一层
                }
                continue;
            }
            areaList.add(data);
            List<FilterAreaData> cityList = new ArrayList<>();
            for (AreaData level3Data : level2Children) {
                FilterAreaData level3Area = new FilterAreaData();
                level3Area.setId(TextUtils.isEmpty(level3Data.getId()) ? 0 : Integer.valueOf(level3Data.getId()));
                level3Area.setCode(level3Data.getId());
                level3Area.setName(level3Data.getText());
                cityList.add(level3Area);
                // Children of a second-level entry become its areaList; deeper levels are not
                // read.
                List<AreaData> level4Children = level3Data.getChildren();
                if (ListUtils.isEmpty(level4Children)) {//如果四级为空
                    continue;
                }
                List<FilterAreaData> areaList2 = new ArrayList<>();

                for (AreaData area : level4Children) {
                    FilterAreaData areaData2 = new FilterAreaData();
                    areaData2.setId(TextUtils.isEmpty(area.getId()) ? 0 : Integer.valueOf(area.getId()));
                    areaData2.setCode(area.getId());
                    areaData2.setName(area.getText());
                    areaList2.add(areaData2);
                }
                level3Area.setAreaList(areaList2);
            }
            data.setCityList(cityList);
        }
        return areaList;
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the bottom slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
    }
}
