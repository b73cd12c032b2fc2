package unnamed;

import com.bumptech.glide.Glide;
import com.ft.ydsf.mvp.ui.activity.FeedbackActivity;

import java.io.File;

/**
 * The picked or taken picture becomes the feedback's picture and is shown in its place.
 */
public class PickResultCallback implements ResultCallback<String> {
    public final FeedbackActivity activity;

    public PickResultCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String path) {
        FeedbackActivity.setPicPath(activity, path);
        Glide.with(activity).load(new File(path)).into(activity.ivPic);
    }
}
