package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the NiceVideoPlayer fork's controller (not served by Maven Central), a plain
 * stand-in: the cover picture with the title over it; a tap starts the player, telling the
 * play-button listener first. It keeps the length and the speeds it is given, and
 * passes every player state on to the state listener.
 */
public class TxVideoPlayerController extends FrameLayout {
    public NiceVideoPlayer player;
    public final ImageView cover;
    public final TextView title;
    public long length;
    public List<SpeedItem> speeds;
    public OnPlayStateChangedListener playStateListener;
    public OnPlayButtonClickListener playButtonListener;

    public interface OnPlayStateChangedListener {
        void onPlayStateChanged(int playState);
    }

    public interface OnPlayButtonClickListener {
        void onPlayButtonClick();
    }

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(v -> {
            if (playButtonListener != null) {
                playButtonListener.onPlayButtonClick();
            }
            player.start();
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * The length is only kept here, while the library's controller shows it as the video's
     * duration.
     */
    public void setLenght(long length) {
        this.length = length;
    }

    /**
     * The empty body drops the definitions, where the library's controller lists them so the
     * viewer can switch between them.
     */
    public void setClarity(List<VideoSource> clarities, int defaultIndex) {
    }

    public void setSpeedItems(List<SpeedItem> speeds, int defaultIndex) {
        this.speeds = speeds;
    }

    public void setOnPlayStateChangedListener(OnPlayStateChangedListener listener) {
        playStateListener = listener;
    }

    public void setOnPlayButtonClick(OnPlayButtonClickListener listener) {
        playButtonListener = listener;
    }

    public ImageView imageView() {
        return cover;
    }

    public void onPlayStateChanged(int playState) {
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(playState);
        }
    }
}
