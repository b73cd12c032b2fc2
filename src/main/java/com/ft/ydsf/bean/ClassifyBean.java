/*
 * Book category node whose children list holds nested categories of the same type, forming a tree;
 * Lombok's equality also includes the BaseBean part.
 */
package com.ft.ydsf.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 描述：图书分类
 **/
@Data
@EqualsAndHashCode(callSuper = true)
public class ClassifyBean extends BaseBean {
    /**
     * 父类名称
     */
    public String dictPvalue;
    /**
     * 本类名称
     */
    public String lable;

    public String value;


    public List<ClassifyBean> children;

    public boolean canEqual(Object o) {
        return o instanceof ClassifyBean;
    }


}
