package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReadBean extends BaseBean {

    /**
     * id : 0
     * imgUrl : 图片地址
     * title : 标题
     * details : 详细
     * subTitle : 副标题
     */

    public int id;
    public String imgUrl;
    public String title;
    public String details;
    /**
     * subTitle is the one field ReadBean has beyond NewsBean's four fields.
     */
    public String subTitle;
}
