/*
 * Same reply shape as Response but with untyped data, for callers that only check the status.
 * Lombok generates its accessors.
 */
package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DefaultBean extends BaseBean {

    /**
     * status : 1 成功
     * errCode : 错误码
     * message : 提示信息
     * data : 数据
     */

    public int status;
    public String errCode;
    public String message;
    public Object data;
}
