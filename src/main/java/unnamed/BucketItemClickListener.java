/*
 * The folder at the tapped position in the activity's buckets becomes the displayed one. Its list
 * is stored on the activity and handed to the adapter as the same object, the title shows the
 * bucket name, and onTitleClick is called to close the folder list.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.bean.VideoBucketBean;
import com.ft.ydsf.mvp.ui.activity.ImageLocalAllActivity;

/**
 * A tapped folder fills the grid with its pictures, names the title after it and closes the list.
 */
public class BucketItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ImageLocalAllActivity activity;

    public BucketItemClickListener(ImageLocalAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoBucketBean bucket = activity.buckets.get(position);
        activity.videoList = bucket.videoList;
        activity.imageAdapter.setNewData(bucket.videoList);
        activity.tvTitle.setText(bucket.bucketName);
        activity.onTitleClick();
    }
}
