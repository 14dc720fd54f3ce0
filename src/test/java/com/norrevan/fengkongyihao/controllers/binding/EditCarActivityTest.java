/*
 * Walks one car through the whole edit flow. The test opens the detail screen, confirms the edit
 * prompt and builds EditCarActivity from the start-for-result it issued with request code 1003.
 * Each field is changed on its own picker screen through answer, which builds the requested
 * activity, lets a lambda act on it, checks that it finished and feeds its result back to the
 * editor. The date goes through a dialog DatePicker, and the photos come from an album pick and a
 * camera capture written as real PNGs. Saving returns result 1003 to the detail screen, which must
 * then show every change.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import static com.norrevan.fengkongyihao.controllers.binding.CarDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

public class EditCarActivityTest extends AppTestBase {

    /**
     * Holds the album picture; JUnit creates the folder before each test and deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the screen the activity started for a result, lets the user act on it and hands its result back. */
    private static <T extends Activity> void answer(Activity from, Class<T> cls, Consumer<T> act) {
        // Consumes the next pending start-for-result, so answer must run right after the click
        // that started the screen.
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // Fails early if the click opened a different screen than the caller expects.
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, started.intent).setup().windowFocusChanged(true).get();
        act.accept(screen);
        // The result is forwarded only once the screen has finished itself, as a real return would
        // be.
        assertTrue(screen.isFinishing());
        // receiveResult matches the request by its started intent, so the editor gets the picker's
        // own result code and data.
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** A real picture, as the album or the camera leaves it. */
    private static void writePhoto(File file, int color) throws Exception {
        writePhoto(new FileOutputStream(file), color);
    }

    private static void writePhoto(java.io.OutputStream out, int color) throws Exception {
        // A 40 by 30 single-colour PNG decodes as a real image, and the colour tells the album
        // photo from the camera photo.
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Both callers rely on the stream being closed here, including the one opened through the
        // content resolver.
        out.close();
    }

    /**
     * Unlike the shared tapRow, which fails at once when the row is absent, this first waits for
     * the row, because picker lists fill after a request.
     */
    private static void tapRow(ListView list, String text) {
        waitFor(() -> findByText(list, text) != null);
        SelectCarActivityTest.tapRow(list, text);
    }

    @Test
    public void editsEachFieldAddsPhotosAndTheDetailShowsTheSavedCar() throws Exception {
        CarDetailActivity detail = CarDetailActivityTest.openDetail("浙A12345");
        detail.findViewById(R.id.btn_bianji).performClick();
        dialogView("确定").performClick();
        IntentForResult editing = shadowOf(detail).getNextStartedActivityForResult();
        // The detail screen must ask with code 1003, the same code the editor returns as its
        // result code when saving.
        assertEquals(1003, editing.requestCode);
        EditCarActivity edit = Robolectric.buildActivity(EditCarActivity.class, editing.intent).setup().get();
        assertEquals("王建国", text(edit, R.id.et_CarOwnerName));

        edit.findViewById(R.id.btn_CarOwnerName).performClick();
        answer(edit, InsertDateActivity.class, screen -> {
            EditText field = screen.findViewById(R.id.et_date);
            assertEquals("王建国", field.getText().toString());
            field.setText("王建民");
            screen.findViewById(R.id.btn_save).performClick();
        });
        assertEquals("王建民", text(edit, R.id.et_CarOwnerName));

        edit.findViewById(R.id.btn_BrandChoice).performClick();
        answer(edit, BrandListActivity.class, screen -> {
            ListView list = screen.findViewById(R.id.lv);
            // The list fills after a request, so the test waits for five child views before
            // checking the letter rows.
            waitFor(() -> list.getChildCount() == 5);
            for (String letter : new String[]{"A", "B", "D", "F"}) {
                assertNotNull(findByText(list, letter));
            }
            tapRow(list, "宝马");
        });
        assertEquals("宝马", text(edit, R.id.tx_NewCarName));
        // Choosing a new brand clears the series, so no series from the old brand is left behind.
        assertEquals("", text(edit, R.id.tx_CarSeries));

        edit.findViewById(R.id.btn_CarModelsChoice).performClick();
        answer(edit, CarSeriesActivity.class, screen -> tapRow(screen.findViewById(R.id.list_view), "宝马3系"));
        assertEquals("宝马3系", text(edit, R.id.tx_CarSeries));

        edit.findViewById(R.id.btn_ColorsChoice).performClick();
        answer(edit, SelectColorActivity.class, screen -> tapRow(screen.findViewById(R.id.list_view), "红色"));
        assertEquals("红色", text(edit, R.id.tx_carColors));

        edit.findViewById(R.id.btn_StartTime).performClick();
        DatePicker picker = findDatePicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // DatePicker months count from zero, so year 2024, month 0, day 15 becomes 2024-01-15 as
        // asserted below.
        picker.updateDate(2024, 0, 15);
        dialogView("确定").performClick();
        assertEquals("2024-01-15", text(edit, R.id.tx_StartTime));

        edit.findViewById(R.id.btn_addImage).performClick();
        dialogView("从相册中选择").performClick();
        IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picked = tmp.newFile("picked.png");
        writePhoto(picked, Color.RED);
        // The album answers with a file URI in the result data, as a pick intent does.
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked photo is handled asynchronously, so the test waits for its slot to become
        // visible.
        waitFor(() -> edit.findViewById(R.id.Re_image2).getVisibility() == View.VISIBLE);

        // Both permissions are granted first so that the camera option starts the capture instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.btn_addImage).performClick();
        dialogView("拍照").performClick();
        IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app writes through the content address it was handed
        writePhoto(edit.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), Color.BLUE);
        // The camera result carries no data intent; the editor has to read the photo back from the
        // EXTRA_OUTPUT address it chose.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> edit.findViewById(R.id.Re_image3).getVisibility() == View.VISIBLE);

        edit.findViewById(R.id.btn_AddCar).performClick();
        waitFor(edit::isFinishing);
        // The editor reports 1003 as its result code, which is what the detail screen's result
        // handling receives.
        assertEquals(1003, shadowOf(edit).getResultCode());
        // The result is forwarded by hand because the two activities are built separately.
        shadowOf(detail).receiveResult(editing.intent, 1003, shadowOf(edit).getResultIntent());
        waitFor(() -> "王建民".equals(text(detail, R.id.et_CarOwnerName)));
        assertEquals("宝马", text(detail, R.id.tx_NewCarName));
        assertEquals("宝马3系", text(detail, R.id.tx_CarSeries));
        assertEquals("红色", text(detail, R.id.tx_carColors));
        assertEquals("2024-01-15", text(detail, R.id.tx_StartTime));
        // The third photo slot being shown means the added pictures were saved with the car.
        assertTrue(detail.findViewById(R.id.img3).isShown());
        // The other car's plate must not appear, so the detail screen shows the edited car and no
        // other.
        assertNull(findByText(detail.getWindow().getDecorView(), "浙A23456"));
    }

    /**
     * Same depth-first search as findPager, used here to reach the picker inside the date dialog.
     */
    private static DatePicker findDatePicker(View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                DatePicker p = findDatePicker(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
