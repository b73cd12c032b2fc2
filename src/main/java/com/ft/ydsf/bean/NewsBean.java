package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class NewsBean extends BaseBean {

    /**
     * id is a primitive int, so it reads 0 until set.
     */
    public int id;
    /**
     * id : 数据id
     * imgUrl : 图片地址
     * title : 标题
     * details : 详细
     */

    public String imgUrl;
    public String title;
    public String details;
}
