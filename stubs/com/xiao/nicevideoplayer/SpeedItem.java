package com.xiao.nicevideoplayer;

/**
 * Stand-in for the NiceVideoPlayer fork's playback speed entry (not served by Maven Central). The
 * stand-in plays nothing, so it keeps neither the label nor the speed.
 */
public class SpeedItem {
    public SpeedItem(String label, float speed) {
    }
}
