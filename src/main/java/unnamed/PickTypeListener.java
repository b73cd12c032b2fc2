package unnamed;

import com.ft.ydsf.mvp.ui.activity.FeedbackActivity;

/**
 * Where the picture comes from: 0 the album, 1 the camera.
 */
public class PickTypeListener implements DialogBuilder.OnItemClickListener {
    public final FeedbackActivity activity;

    public PickTypeListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String item, int position) {
        FeedbackActivity.pickImage(activity, position);
    }
}
