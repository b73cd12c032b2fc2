/*
 * Groups local videos under one bucket name, with a count starting at zero.
 */
package com.ft.ydsf.bean;

import java.util.List;

public class VideoBucketBean extends BaseBean {
    public String bucketName;
    public int count = 0;
    public List<VideoLocalBean> videoList;
}
