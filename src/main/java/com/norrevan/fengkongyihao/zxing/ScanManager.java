/*
 * Calls must follow the host's lifecycle: onResume opens the camera and starts scanning, and
 * onPause stops it. After a result, reScan starts again. Each startScan asks CameraManager for one
 * frame, and onPreviewFrame either requests the next frame itself or stops and reports. isScanning
 * is the shared switch, so a frame that arrives after a stop is ignored. The reader is built once
 * with the format hints chosen by scanMode.
 */
package com.norrevan.fengkongyihao.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norrevan.fengkongyihao.zxing.camera.CameraManager;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs the scan screen: opens the camera on the preview, moves the scan line down the crop window
 * and decodes the camera's frames until one holds a code of the asked kind. The result goes to the
 * listener with the frame as JPEG bytes under "barcode_bitmap". A camera that cannot open is
 * reported through scanError with a message beginning with "相机". The whole frame is decoded; the
 * crop window is the on-screen guide.
 */
public class ScanManager implements CameraManager.FrameCallback {
    /** Scan modes: 0x100 one-dimensional barcodes, 0x200 QR codes, 0x300 both. */
    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;
    /**
     * Equals BARCODE_MODE | QRCODE_MODE, so both bit tests in the constructor pass.
     */
    public static final int ALL_MODE = 0x300;

    private final SurfaceView scanPreview;
    private final ImageView scanLine;
    private final ScanListener listener;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final TranslateAnimation scanAnimation;
    private boolean isScanning;

    public ScanManager(Activity activity, SurfaceView scanPreview, RelativeLayout scanContainer,
                       RelativeLayout scanCropView, ImageView scanLine, int scanMode, ScanListener listener) {
        this.scanPreview = scanPreview;
        this.scanLine = scanLine;
        this.listener = listener;
        cameraManager = new CameraManager(activity);

        // Starts empty; a scanMode with neither bit set, such as 0, leaves no formats to look for.
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if ((scanMode & BARCODE_MODE) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((scanMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Set once here and kept for every decodeWithState call below.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);

        // Moves the line from the top of its parent down to 90% of the parent's height; with
        // RESTART and INFINITE it jumps back to the top every 4.5 s.
        scanAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        scanAnimation.setDuration(4500);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setRepeatMode(Animation.RESTART);
    }

    public boolean isScanning() {
        return isScanning;
    }

    public void onResume() {
        try {
            cameraManager.openDriver(scanPreview.getHolder());
        } catch (Exception e) {
            listener.scanError(new Exception("相机打开出错，请检查是否被禁止了该权限！"));
            // Returning here skips startScan, so no frames are requested and isScanning stays
            // false.
            return;
        }
        startScan();
    }

    public void onPause() {
        // Cleared first, so a frame already requested is dropped by the check in onPreviewFrame.
        isScanning = false;
        scanLine.clearAnimation();
        cameraManager.closeDriver();
    }

    public void reScan() {
        // Needs an open camera, i.e. a successful onResume with no onPause since.
        startScan();
    }

    private void startScan() {
        isScanning = true;
        scanLine.startAnimation(scanAnimation);
        // Each request gives one frame; onPreviewFrame asks for the next one itself.
        cameraManager.requestPreviewFrame(this);
    }

    @Override
    public void onPreviewFrame(int[] argb, int width, int height) {
        if (!isScanning) {
            return;
        }
        // The argb array must hold width * height pixels, one int each.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb)));
        Result result;
        try {
            result = reader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            // No code in this frame: look at the next one.
            cameraManager.requestPreviewFrame(this);
            return;
        } finally {
            // Runs after both a failed and a successful decode, before the next frame is used.
            reader.reset();
        }
        // Stops before reporting, so no further frames are decoded until reScan.
        isScanning = false;
        scanLine.clearAnimation();
        Bundle bundle = new Bundle();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The same pixel array is turned into a Bitmap and compressed at quality 50 for the
        // bundle.
        Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 50, out);
        bundle.putByteArray("barcode_bitmap", out.toByteArray());
        listener.scanResult(result, bundle);
    }
}
