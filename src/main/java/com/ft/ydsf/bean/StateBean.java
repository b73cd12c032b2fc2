/*
 * Holds two integers, state and nums; Lombok equality includes BaseBean's fields.
 */
package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StateBean extends BaseBean {

    public int state;
    public int nums;
}
