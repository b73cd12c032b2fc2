/*
 * Carries an absolute and a relative path as strings; Lombok-generated equals and hashCode include
 * BaseBean's fields.
 */
package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UploadBean extends BaseBean {

    /**
     * absolutePath : 绝对地址
     * relativePath : 相对地址
     */

    public String absolutePath;
    public String relativePath;
}
