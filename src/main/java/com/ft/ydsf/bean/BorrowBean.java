/*
 * Holds one borrow record in public fields; Lombok's @Data adds accessors, toString, equals and
 * hashCode, and equality also compares the BaseBean part.
 */
package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description: 借阅记录Bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BorrowBean extends BaseBean {


    public String bookName;
    public String borrowBegin;
    public int borrowDays;
    public String borrowEnd;
    public BookBean.Cover cover;
    public int id;
    public int isLoss;
    public int relBooksId;
    public int relMemberId;
    public String returnTime;
    public int status;
    public String libraryAddress;
    public int overdueDays;
    public int isPutoff;

    /**
     * Lombok's equals calls this on the other object, so a BorrowBean only compares equal to
     * another BorrowBean.
     */
    public boolean canEqual(Object o) {
        return o instanceof BorrowBean;
    }


}
