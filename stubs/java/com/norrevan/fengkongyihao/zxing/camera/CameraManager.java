package com.norrevan.fengkongyihao.zxing.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device camera behind the scan screen: it opens on the preview surface and
 * hands preview frames to ScanManager, one per request. There is no camera here, so by default no
 * frame ever comes. A test hands one with {@link #offerFrame} (the ARGB pixels of what the camera
 * would see); the open camera's next request receives it on the main looper. As on a device,
 * opening fails without the CAMERA permission.
 */
public class CameraManager {

    public interface FrameCallback {
        void onPreviewFrame(int[] argb, int width, int height);
    }

    private static final List<int[]> frames = new ArrayList<>();
    private static final List<int[]> sizes = new ArrayList<>();
    private static CameraManager opened;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameCallback waiting;

    public CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            throw new IOException("camera permission denied");
        }
        opened = this;
    }

    public void closeDriver() {
        if (opened == this) {
            opened = null;
        }
        waiting = null;
    }

    /** The next frame goes to callback once; ask again for another. */
    public void requestPreviewFrame(FrameCallback callback) {
        waiting = callback;
        deliver();
    }

    /** Puts a frame in front of the camera: width * height ARGB pixels, row by row. */
    public static void offerFrame(int[] argb, int width, int height) {
        frames.add(argb);
        sizes.add(new int[]{width, height});
        if (opened != null) {
            opened.deliver();
        }
    }

    private void deliver() {
        if (opened != this || waiting == null || frames.isEmpty()) {
            return;
        }
        final FrameCallback callback = waiting;
        final int[] argb = frames.remove(0);
        final int[] size = sizes.remove(0);
        waiting = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreviewFrame(argb, size[0], size[1]);
            }
        });
    }
}
