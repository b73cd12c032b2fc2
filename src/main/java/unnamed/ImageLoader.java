package unnamed;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Pictures are loaded by Fresco.
 */
public class ImageLoader {
    public static void initialize(Context context, ImagePipelineConfig config) {
        Fresco.initialize(context, config);
    }
}
