/*
 * Information item held in public fields with an embedded list of videos; @Data adds accessors,
 * toString and equality covering these fields plus BaseBean's.
 */
package com.ft.ydsf.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InfoBean extends BaseBean {


    public String author;
    public String creator;
    public String ctime;
    public String details;
    public int id;
    public String imgUrl;
    public int infoType;
    public int isDel;
    public int isIndex;
    public String modifer;
    public String mtime;
    public String title;
    public int duration;
    public int isTag;
    public int tags;
    /**
     * Lombok's equals compares this through List.equals, so element order and each VideoBean's own
     * equals decide whether two items match.
     */
    public List<VideoBean> videoList;

    public boolean canEqual(Object o) {
        return o instanceof InfoBean;
    }


}
