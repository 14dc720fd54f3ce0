/*
 * Brings a picture from the gallery or the camera into a new file in the app's own storage and
 * reports that file's path. openAlbum or takePhoto starts the outside activity. The caller then
 * forwards its onActivityResult here, which matches the request code and calls the listener. A
 * camera target path lives both in the singleton and in private preferences, so the path can still
 * be found after the field is lost. Gallery picks are streamed through the content resolver into a
 * fresh file.
 */
package components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a picture from the album or the camera as a file of this app, for upload. The caller
 * forwards its onActivityResult here and gets the file's path back.
 */
public class CropImageUtils {
    /**
     * The caller's onActivityResult must pass these codes through unchanged; any other code is
     * ignored there.
     */
    private static final int REQUEST_TAKE_PHOTO = 201;
    private static final int REQUEST_OPEN_ALBUM = 202;

    private static CropImageUtils instance;
    /** The file the camera writes the current photo to. */
    private String photoPath;

    public static CropImageUtils getInstance() {
        if (instance == null) {
            instance = new CropImageUtils();
        }
        return instance;
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_OPEN_ALBUM);
    }

    public void takePhoto(Activity activity) {
        File file = newImageFile(activity);
        photoPath = file.getAbsolutePath();
        // Saved before the camera starts because a new instance created after the process is
        // recreated has no photoPath; onActivityResult reads the path back from here.
        activity.getSharedPreferences("CropImageUtils", Context.MODE_PRIVATE).edit().putString("photoPath", photoPath).apply();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content URI from the FileProvider registered under the package
        // name plus ".fileprovider", and the write-grant flag lets it write into that file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Handles the camera's and the album's results; other requests are left alone. A picked
     * picture is copied into this app's files first, so the caller may rewrite it.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        // Cancelled or failed results from either source end here without calling the listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            if (photoPath == null) {
                photoPath = activity.getSharedPreferences("CropImageUtils", Context.MODE_PRIVATE).getString("photoPath", null);
            }
            listener.takePhotoFinish(photoPath);
        } else if (requestCode == REQUEST_OPEN_ALBUM && data != null && data.getData() != null) {
            // The listener gets null when the copy fails.
            listener.selectPictureFinish(copyToFile(activity, data.getData()));
        }
    }

    /** Returns the copy's path, or null when the picture cannot be read. */
    private String copyToFile(Context context, Uri uri) {
        File file = newImageFile(context);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at end of stream; only n bytes are
            // written each time because the last chunk is usually shorter than the buffer.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Each stream is closed only if it was opened, and failures while closing are only
            // logged, so the path or null chosen above stands.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** A new file in the app's external pictures dir, or its internal files dir without one. */
    private File newImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files dir is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public interface OnResultListener {
        void takePhotoFinish(String path);

        void selectPictureFinish(String path);

        void cropPictureFinish(String path);
    }
}
