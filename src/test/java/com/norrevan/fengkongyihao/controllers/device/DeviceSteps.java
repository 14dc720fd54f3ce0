package com.norrevan.fengkongyihao.controllers.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.zxing.camera.CameraManager;

import org.robolectric.RuntimeEnvironment;

/** Steps the device and binding tests share: results handed back, a QR code held up to the camera. */
public final class DeviceSteps {

    private DeviceSteps() {
    }

    /**
     * Taps a button on the main screen's home tab and returns the screen it starts. What the main
     * screen started before (the permission prompt) is passed over.
     */
    public static Intent tapOnHome(MainActivity main, int buttonId) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // passed over
        }
        main.getFragmentManager().findFragmentById(R.id.home).getView().findViewById(buttonId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Hands the finished child's result back to the screen that started it with this intent. */
    public static void returnResult(Activity caller, Intent started, Activity child) {
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Lets the app use the camera, as the user would on the permission prompt. */
    public static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Puts a QR code holding the text in front of the camera, as black and white pixels. */
    public static void showQr(String text) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int w = m.getWidth();
        int h = m.getHeight();
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                argb[y * w + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        CameraManager.offerFrame(argb, w, h);
    }
}
