package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality also calls BaseBean's equals, because callSuper is true.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MessageBean extends BaseBean {

    /**
     * id : 消息id
     * body : 消息体
     * pushTime : 消息推送时间
     * isRead : 是否已读
     */

    public int id;
    public String body;
    public String pushTime;
    /**
     * isRead is an int flag, 0 until set.
     */
    public int isRead;
}
