package com.ft.citylibrary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地区数据
 */

public class AreaData implements Serializable,Cloneable {

    /**
     * text	描述
     * id	地区ID
     * children  	子标签
     */
    private String id;
    private String text;
    private List<AreaData> children;

    public String getText(){
        return this.text;
    }
    public void setText(String text){
        this.text = text;
    }
    public String getId(){
        return this.id;
    }
    public void setId(String id){
        this.id = id;
    }

    public List<AreaData> getChildren() {
        return children;
    }

    /**
     * The list is stored as passed, not copied.
     */
    public void setChildren(ArrayList<AreaData> arrayList) {
        this.children = arrayList;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy from Object.clone: the copy shares the children list with this object.
        return super.clone();
    }
}
