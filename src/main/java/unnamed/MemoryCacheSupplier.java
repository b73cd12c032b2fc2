package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * The decoded-picture cache gets an eighth of the app's heap.
 */
public class MemoryCacheSupplier implements Supplier<MemoryCacheParams> {
    public final Context context;

    public MemoryCacheSupplier(Context context) {
        this.context = context;
    }

    @Override
    public MemoryCacheParams get() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int maxCacheSize = manager.getMemoryClass() * 1024 * 1024 / 8;
        return new MemoryCacheParams(maxCacheSize, 256, maxCacheSize, Integer.MAX_VALUE, maxCacheSize / 4);
    }
}
