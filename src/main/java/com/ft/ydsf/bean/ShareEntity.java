/*
 * Holds what a share needs. Lombok generates the accessors, and equality also compares the
 * BaseBean fields.
 */
package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ShareEntity extends BaseBean {

    /**
     * title : 标题
     * content : 描述
     * url : 网页地址
     * imgRes : 缩略图资源
     */

    public String title;
    public String content;
    public String url;
    public int imgRes;
}
