/*
 * Holds one local video's path, size, duration, thumbnail and selection state, with Lombok adding
 * getters and setters for every field.
 */
package com.ft.ydsf.bean;

import android.graphics.Bitmap;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VideoLocalBean extends BaseBean {
    public String bucketName;
    public int bucketId;
    public String path;
    public String url;
    public String thumbPath;
    public long size;
    public long duration;
    public boolean isSelect;
    public boolean isCheck;
    public boolean isOverspread;
    public int position;
    public int progress;
    /**
     * Keeps a decoded image in memory with the bean rather than only a path.
     */
    public Bitmap bitmap;
}
