/*
 * Serializable book record with Lombok-generated accessors and equality. It also serves as a
 * multi-type list item, and getItemType reads its layout type from itemType.
 */
package com.ft.ydsf.bean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BookBean extends BaseBean implements MultiItemEntity {

    /**
     * Item type constants meant for itemType, which a multi-item adapter reads through getItemType
     * to choose a layout.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public int itemType;

    public int id;
    public String title;
    public String author;
    public Cover cover;
    public String press;
    public String classifis;
    public String details;
    public int isVideo;                 //是否上传视频
    public String isbn;
    public int price;
    public int relImportHistoryId;
    public int source;
    public int status;
    public int stock;
    public int duration;           //时长
    public int isFavorite;         // 是否收藏
    public int isSubscribe;        // 是否预约
    public List<Cover> coverImgList;
    public List<Cover> detailImgList;
    // 副标题
    public String titleSub;
    // 导读视频集合
    public List<VideoBean> guideVideoList;
    // 书籍分类集合
    public List<String> classifyList;

    /**
     * Image record used for the single cover and both image lists; as a non-static inner class,
     * each instance holds a reference to an enclosing BookBean.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public class Cover extends BaseBean {
        public float height;
        public float width;
        public int id;
        public int relBooksId;
        public String resourcePath;
        public String resourceUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
