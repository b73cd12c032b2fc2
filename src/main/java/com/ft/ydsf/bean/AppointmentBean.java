/*
 * Serializable appointment record. Lombok generates its getters, setters, equals and hashCode.
 */
package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppointmentBean extends BaseBean {

    public String appointTime;
    public String appointTimeEnd;
    public String bookName;
    public String ctime;
    public int id;
    public int isLoss;
    public int relBooksId;
    public int relMemberId;
    public int status;
    public String statusStr;

    public int state;
    public String libraryAddress;

}
