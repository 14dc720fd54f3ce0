/*
 * Saves a bitmap as a JPEG file at quality 80 and reports success as a boolean instead of
 * throwing.
 */
package components;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files.
 */
public class BitmapUtil {
    /**
     * Writes the bitmap as a JPEG to path. Returns false for no bitmap or when it cannot be
     * written.
     */
    public static boolean saveBitmap2file(Bitmap bmp, String path) {
        if (bmp == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // A path whose directory does not exist throws FileNotFoundException, an IOException,
            // and gives false.
            out = new FileOutputStream(path);
            // compress returns false when it cannot write the image; the stream is closed in
            // finally before the value is returned.
            return bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
