package com.xiao.nicevideoplayer;

/**
 * Stand-in for the NiceVideoPlayer fork's clarity entry (not served by Maven Central): of a
 * definition it keeps the video address.
 */
public class VideoSource {
    public String url;

    public VideoSource(String grade, String p, String url) {
        this.url = url;
    }
}
