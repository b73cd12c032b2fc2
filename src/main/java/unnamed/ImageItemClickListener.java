/*
 * Returns a tapped picture to the screen that opened the picker, then closes the picker.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.ydsf.bean.VideoLocalBean;
import com.ft.ydsf.mvp.ui.activity.ImageLocalAllActivity;

import java.util.ArrayList;

/**
 * A tapped picture is the pick: it goes back to the caller under "select_path".
 */
public class ImageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ImageLocalAllActivity activity;

    public ImageItemClickListener(ImageLocalAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The result is a list holding one picture, the form that ImagePicker reads back, taking
        // item 0.
        ArrayList<VideoLocalBean> picked = new ArrayList<>();
        picked.add((VideoLocalBean) adapter.getItem(position));
        Intent intent = new Intent();
        intent.putExtra("select_path", picked);
        intent.putExtra("select_single", true);
        // The result must be set before finish, or the caller does not receive it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
