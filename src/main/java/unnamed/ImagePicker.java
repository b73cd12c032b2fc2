/*
 * Gets one picture and returns its path to a callback. openAlbum or openCamera starts the source
 * screen, and the caller has to send its onActivityResult here. The album path reads the list that
 * ImageLocalAllActivity returns. The camera path returns cameraFile, so the camera result must
 * come back to this same shared instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.ft.ydsf.bean.VideoLocalBean;
import com.ft.ydsf.mvp.ui.activity.ImageLocalAllActivity;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

/**
 * Gets one picture as a file path: from the album through the app's own picker
 * (ImageLocalAllActivity), or from the camera, which writes it into the app's picture folder.
 */
public class ImagePicker {
    /**
     * The request codes tell onActivityResult which source produced a result.
     */
    public static final int REQUEST_ALBUM = 101, REQUEST_CAMERA = 102;
    public static final ImagePicker INSTANCE = new ImagePicker();

    /**
     * Where the camera writes the picture being taken.
     */
    public File cameraFile;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void openAlbum(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ImageLocalAllActivity.class), REQUEST_ALBUM);
    }

    public void openCamera(Activity activity) {
        // Each shot gets a new millisecond-stamped name, and cameraFile is overwritten, so only
        // the latest capture's path is known.
        cameraFile = new File(AppDirs.getPicturesDir(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes to this file through a Uri built by AndPermission, and the write
        // grant on the next line lets it do so.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AndPermission.getFileUri(activity, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    @SuppressWarnings("unchecked")
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, ResultCallback<String> callback) {
        // A cancelled or failed result returns without calling the callback at all.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM) {
            // The picker's list is read and only its first entry's path is returned.
            List<VideoLocalBean> picked = (List<VideoLocalBean>) data.getSerializableExtra("select_path");
            callback.onResult(picked.get(0).getPath());
        } else if (requestCode == REQUEST_CAMERA) {
            // The data Intent is not read. The path is the file given to the camera when it was
            // opened.
            callback.onResult(cameraFile.getAbsolutePath());
        }
    }
}
