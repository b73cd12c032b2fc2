/*
 * Lombok data holder for one video's playback metadata, including its play URL, format, dimensions
 * and definition.
 */
package com.ft.ydsf.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class VideoBean extends BaseBean {

    public String definition;
    public String definitionStr;
    public String duration;
    public String format;
    public int height;
    public String playURL;
    public int size;
    public int width;
    public String videoId;

    /**
     * Lombok's generated equals consults this, so only VideoBean instances, subclasses included,
     * can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof VideoBean;
    }
}
