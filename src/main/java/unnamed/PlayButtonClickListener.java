package unnamed;

import com.ft.ydsf.mvp.ui.activity.ClassroomDetailsActivity;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * A tap on play is only logged; the controller starts the player itself.
 */
public class PlayButtonClickListener implements TxVideoPlayerController.OnPlayButtonClickListener {
    public final ClassroomDetailsActivity activity;

    public PlayButtonClickListener(ClassroomDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayButtonClick() {
        Logger.log("dev", "play: " + activity.classroomId);
    }
}
