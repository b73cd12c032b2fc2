/*
 * Groups three lists of books, hot, new and top, into one serializable record.
 */
package com.ft.ydsf.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BookRecommendBean extends BaseBean {

    public List<BookBean> hotBooks;
    public List<BookBean> newBooks;
    public List<BookBean> topBooks;
}
