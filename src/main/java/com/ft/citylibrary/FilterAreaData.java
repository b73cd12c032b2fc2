/*
 * Serializable row model shared by the picker adapters. It holds a numeric id and its string code,
 * a display name, a public isCheck flag that FilterAdapter rewrites, and two child lists: cityList
 * for the next level and areaList for the one after. clone is the shallow Object copy, so a clone
 * shares both lists and their items.
 */
package com.ft.citylibrary;

import java.io.Serializable;
import java.util.List;

/**
 * 用于适配器的地区数据
 */

public class FilterAreaData implements Serializable,Cloneable {

    public boolean isCheck;
    private int id;
    private String code;
    private String name;
    private List<FilterAreaData> cityList;
    private List<FilterAreaData> areaList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<FilterAreaData> getCityList() {
        return cityList;
    }

    public void setCityList(List<FilterAreaData> cityList) {
        this.cityList = cityList;
    }

    public List<FilterAreaData> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<FilterAreaData> areaList) {
        this.areaList = areaList;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
