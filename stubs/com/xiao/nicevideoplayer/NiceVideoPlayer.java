package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for the video player view of the NiceVideoPlayer fork (com.xiao.nicevideoplayer, with
 * ijkplayer; neither is served by Maven Central). A plain stand-in: it decodes and shows no video.
 * It keeps the address it was set up with, goes through the player states on start, pause, restart
 * and release, and tells its controller of each state.
 */
public class NiceVideoPlayer extends FrameLayout {
    public static final int STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2, STATE_PLAYING = 3,
            STATE_PAUSED = 4;

    public TxVideoPlayerController controller;
    public String url;
    public int state = STATE_IDLE;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        this.controller = controller;
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The player type is ignored here. The library's player uses this value to choose between
     * ijkplayer and the platform MediaPlayer.
     */
    public void setPlayerType(int playerType) {
    }

    /** Whether to start where the video with this id was left last time. */
    public void continueFromLastPosition(boolean continueFromLastPosition, String videoId) {
    }

    /**
     * The headers are dropped, while the library hands them to the media player along with the
     * address.
     */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
    }

    /** Playing makes this the player that VideoPlayerManager pauses, resumes and releases. */
    public void start() {
        if (state == STATE_IDLE && url != null) {
            VideoPlayerManager.getInstance().current = this;
            // All three states are reported at once, inside start(). The library's player reports
            // PREPARED and PLAYING only when its asynchronous preparation ends.
            setState(STATE_PREPARING);
            setState(STATE_PREPARED);
            setState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void restart() {
        if (state == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }
}
