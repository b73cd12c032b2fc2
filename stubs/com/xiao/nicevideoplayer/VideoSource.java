package com.xiao.nicevideoplayer;

/**
 * Stand-in for the NiceVideoPlayer fork's clarity entry (not served by Maven Central): a
 * definition's label and its video address.
 */
public class VideoSource {
    public String grade;
    public String p;
    public String url;

    public VideoSource(String grade, String p, String url) {
        this.grade = grade;
        this.p = p;
        this.url = url;
    }
}
