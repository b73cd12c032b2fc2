/*
 * Shared loader that shows pictures through Fresco.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Pictures are loaded by Fresco into SimpleDraweeViews.
 */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * Fresco has to be initialized before any SimpleDraweeView is created or shown.
     */
    public static void initialize(Context context, ImagePipelineConfig config) {
        Fresco.initialize(context, config);
    }

    public static ImageLoader getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * An empty address clears the view.
     */
    public void loadImage(SimpleDraweeView view, String url) {
        // An empty or null address passes null, which clears the view instead of trying to load
        // "".
        view.setImageURI(TextUtils.isEmpty(url) ? null : url);
    }
}
