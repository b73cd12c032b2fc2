/*
 * A single shared CacheManager owns one DiskCache, which measures and clears the app's cache
 * storage. getSize walks the internal and external cache directories recursively and adds up file
 * lengths. clear empties Fresco's main and small-image disk caches and then the app cache folders
 * through AppDirs.
 */
package unnamed;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ft.baselibrary.BaseApplication;

import java.io.File;

/**
 * The app's disk cache: Fresco's pictures and the other files in the app's cache folders (AppDirs),
 * measured and cleared together.
 */
public class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();
    public final DiskCache diskCache = new DiskCache();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public static class DiskCache {
        /**
         * Fresco's files go first and at once (its own clearDiskCaches runs later, on its
         * executor), so the folders are then deleted with nothing else at work in them.
         */
        public void clear() {
            Fresco.getImagePipelineFactory().getMainFileCache().clearAll();
            Fresco.getImagePipelineFactory().getSmallImageFileCache().clearAll();
            AppDirs.clearInternalCache();
        }

        /**
         * Bytes in the app's cache folders, Fresco's among them.
         */
        public long getSize() {
            Context context = BaseApplication.getContext();
            // getExternalCacheDir returns null when external storage is unavailable, and sizeOf
            // counts that as 0.
            return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        }

        public static long sizeOf(File file) {
            // A plain file has no children, so its length is returned. listFiles also gives null
            // on an I/O error. A folder holding files of 100 and 250 bytes plus an empty subfolder
            // sums to 350.
            File[] children = file == null ? null : file.listFiles();
            if (children == null) {
                return file == null ? 0 : file.length();
            }
            long size = 0;
            for (File child : children) {
                size += sizeOf(child);
            }
            return size;
        }
    }
}
