package unnamed;

import com.ft.ydsf.mvp.ui.activity.ClassroomDetailsActivity;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * The player's state changes are only logged.
 */
public class PlayStateListener implements TxVideoPlayerController.OnPlayStateChangedListener {
    public final ClassroomDetailsActivity activity;

    public PlayStateListener(ClassroomDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Logger.log("dev", "playState: " + playState);
    }
}
