package com.xiao.nicevideoplayer;

/**
 * Stand-in for the NiceVideoPlayer fork's playback speed entry (not served by Maven Central): its
 * label and the speed.
 */
public class SpeedItem {
    public String label;
    public float speed;

    public SpeedItem(String label, float speed) {
        this.label = label;
        this.speed = speed;
    }
}
