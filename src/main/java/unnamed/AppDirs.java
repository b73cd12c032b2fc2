/*
 * Resolves and clears the app's storage folders. The static block builds the external data and
 * cache paths from the external storage root and the package name, so
 * BaseApplication.getInstance() must be ready before this class is first touched. getOrCreateDir
 * and the typed getters use external storage when isExternalStorageReady allows it, and fall back
 * to the internal files folder otherwise. The clear methods pass those folders to
 * deleteRecursively, and formatFileSize turns a byte count into display text.
 */
package unnamed;

import android.os.Environment;

import com.ft.baselibrary.BaseApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件存放路径
 */

public class AppDirs {

    public static final Object appTag = "xiaoyuan";

    public AppDirs() {
    }

    public static String externalDataDir;
    public static String filesDirPath;
    public static String externalCacheDirPath;


    static {
        externalDataDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/Android/data/" + BaseApplication.getInstance().getPackageName() + "";

        filesDirPath = BaseApplication.getInstance().getFilesDir().getAbsolutePath();

        externalCacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/Android/data/" + BaseApplication.getInstance().getPackageName() + "/cache";
    }

    /**
     * Returns externalDataDir/path and creates it if it is missing; the returned File is not
     * rechecked after mkdirs. Without ready storage it returns the internal files folder itself,
     * so every path name maps to that same folder.
     */
    public static File getOrCreateDir(String path) {
        File rootDir;
        if (isExternalStorageReady()) {
            rootDir = new File(externalDataDir, path);
            if (!rootDir.exists()) {
                try {
                    rootDir.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            rootDir = BaseApplication.getInstance().getFilesDir();
        }
        return rootDir;
    }

    public static void clearInternalCache() {
        deleteRecursively(BaseApplication.getInstance().getCacheDir());
        if (isExternalStorageReady()) {
            deleteRecursively(BaseApplication.getInstance().getExternalCacheDir());
        }
    }

    /**
     * getWordPath, getWisdomPath and getPicPath go through getOrCreateDir, so those folders are
     * created just before they are deleted.
     */
    public static void clearFileDirs() {
        deleteRecursively(BaseApplication.getInstance().getFilesDir());
        if (isExternalStorageReady()) {
            deleteRecursively(getDownloadsDir());
            deleteRecursively(getPicturesDir());
            deleteRecursively(getDocumentsDir());
            deleteRecursively(new File(AppDirs.getWordPath()));
            deleteRecursively(new File(AppDirs.getWisdomPath()));
            deleteRecursively(new File(AppDirs.getPicPath()));
        }
    }

    public static File getDocumentsDir() {
        return getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    }

    public static File getDownloadsDir() {
        return getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public static String getPicPath(){
        File file = getOrCreateDir("pic");
        return file.getAbsolutePath();
    }
    public static File getPicturesDir() {
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public static String getWisdomPath() {
        File file = getOrCreateDir("wisdom");
        return file.getAbsolutePath();
    }

    public static String getWordPath() {
        File file = getOrCreateDir("word");
        return file.getAbsolutePath();
    }

    /**
     * A non-removable storage counts as ready even when its state is not mounted.
     */
    public static boolean isExternalStorageReady(){
        return "mounted".equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable();
    }

    public static File getExternalFilesDir(String type) {
        File result;
        if (isExternalStorageReady()) {
            result = BaseApplication.getInstance().getExternalFilesDir(type);
        } else {
            result = BaseApplication.getInstance().getFilesDir();
        }
        return result;
    }

    public static void clearAllCaches() {
        clearInternalCache();
        clearFileDirs();
    }

    /**
     * Deletes children depth-first, then the folder itself. The first failed delete returns false
     * and leaves the rest in place. A null path counts as success, which covers
     * getExternalFilesDir returning null.
     */
    public static boolean deleteRecursively(File path) {
        if (path != null && path.isDirectory()) {
            for (String s : path.list()) {
                boolean flag = deleteRecursively(new File(path, s));
                if (!flag) {
                    return false;
                }
            }
        }
        return path == null || path.delete();
    }

    /**
     * Takes a byte count. Below 0.1 KB (102.4 bytes) it returns 0KB. Otherwise it shows the
     * largest unit whose value stays under 1024, with two decimals rounded half up: 1536 gives
     * 1.50KB and 3221225472 gives 3.00GB.
     */
    public static String formatFileSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 0.1) {
            return "0KB";
        }

        if (kiloByte < 1) {
            return new BigDecimal(Double.toString(kiloByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Built from the double itself rather than from its string form, so rounding applies to
        // its exact binary value.
        return new BigDecimal(teraBytes)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
