/*
 * Empties the app's internal cache directory and, when external storage is mounted, the external
 * one as well. clearAllCache picks the directories, and deleteDir deletes everything below each
 * one recursively. The first entry that will not delete stops the whole run with an exception.
 */
package components;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears the app's cache directories.
 */
public class CacheUtil {
    /**
     * Deletes everything in the internal cache dir and, when external storage is mounted, in the
     * external one.
     */
    public static void clearAllCache(Context context) throws Exception {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes the directory's contents; the directory itself stays. */
    private static void deleteDir(File dir) throws Exception {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete only removes an empty
                // directory.
                deleteDir(child);
            }
            if (!child.delete()) {
                throw new Exception("cannot delete " + child);
            }
        }
    }
}
