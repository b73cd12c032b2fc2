/*
 * Dictionary item held in public fields; only getters and setters are generated here, so equals
 * and hashCode are inherited rather than built from these fields.
 */
package com.ft.ydsf.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DictItemBean extends BaseBean {


    public int dictTypeId;
    public int code;
    public String desc;
    public String remark;
    public int sort;
    public int parentId;
    public int isUse;
    public int id;
    public String createTime;
    public int creator;
    public String creatorName;


}
