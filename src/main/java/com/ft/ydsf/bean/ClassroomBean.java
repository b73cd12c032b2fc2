/*
 * Course entity held in public fields; @Data generates accessors and equality that also compare
 * the BaseBean part, and canEqual limits matches to ClassroomBean.
 */
package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description:课程实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ClassroomBean extends BaseBean {


    public int id;
    public String imgUrl;
    public String title;
    public String author;
    public String details;

    public boolean canEqual(Object o) {
        return o instanceof ClassroomBean;
    }


}
