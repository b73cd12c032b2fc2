/*
 * Title and details text; Lombok equality also compares BaseBean's inherited fields.
 */
package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PullBean extends BaseBean {

    public String title;
    public String details;
}
