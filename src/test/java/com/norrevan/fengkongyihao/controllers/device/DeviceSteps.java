/*
 * Static helpers built on Robolectric shadows. tapOnHome and returnResult do the system's part of
 * starting a screen and delivering its result. grantCamera and showQr let a scan screen read a
 * code. rows and texts turn list rows into strings, which tapRow and pickInPopup search to click
 * the matching row.
 */
package com.norrevan.fengkongyihao.controllers.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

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
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue; without the loop, the intent returned below could be an earlier one.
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
        // The size is read back from the matrix rather than assumed to be 240, so the pixel array
        // always matches it.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int w = m.getWidth();
        int h = m.getHeight();
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major order puts pixel (x, y) at y * w + x; set modules become opaque black
                // and the rest opaque white.
                argb[y * w + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        CameraManager.offerFrame(argb, w, h);
    }

    /** The texts of each row the list shows (footer left out), one string per row. */
    public static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // The adapter counts footer rows, so they are taken off the end: 30 rows with a load-more
        // footer give a count of 31 and n = 30.
        int n = list.getAdapter().getCount() - list.getFooterViewsCount();
        for (int i = 0; i < n; i++) {
            // Each row is built fresh with no view to reuse, so rows scrolled out of sight are
            // read too.
            out.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }

    public static String texts(View v) {
        if (v instanceof TextView) {
            // Every TextView, including buttons and edit fields, adds its text and a bar, so a row
            // showing GT06-0107 and -- reads GT06-0107|--|. Other views without children add
            // nothing.
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Taps the row of the latest popup's list whose text contains the given text. */
    public static void pickInPopup(int listId, String text) {
        // Throws a NullPointerException if no popup has been shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow((ListView) popup.getContentView().findViewById(listId), text);
    }

    /** Taps the list's row whose text contains the given text. */
    public static void tapRow(ListView list, String text) {
        List<String> shown = rows(list);
        for (int i = 0; i < shown.size(); i++) {
            // A substring match on the first row that contains the text, so text that is part of
            // an earlier row's text selects that row.
            if (shown.get(i).contains(text)) {
                // Position and id are both the index, so a listener that reads either one sees the
                // same row.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(text + " not in " + shown);
    }
}
