/*
 * Image record held in public fields; @Data adds accessors and equality over these fields plus
 * BaseBean's, and canEqual restricts matches to ImageBean.
 */
package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ImageBean extends BaseBean {


    public int id;
    public String imgUrl;
    public String name;
    public String urlPath;

    public boolean canEqual(Object o) {
        return o instanceof ImageBean;
    }


}
