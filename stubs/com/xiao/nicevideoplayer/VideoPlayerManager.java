package com.xiao.nicevideoplayer;

/**
 * Stand-in for the NiceVideoPlayer fork's player manager (not served by Maven Central): it holds
 * the player that started last, and pauses, resumes or releases it; with none, nothing happens.
 */
public class VideoPlayerManager {
    public static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    public NiceVideoPlayer current;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public void pause() {
        if (current != null) {
            current.pause();
        }
    }

    public void resume() {
        if (current != null) {
            current.restart();
        }
    }

    public void release() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
