/*
 * Drives the car detail screen through the real flow. openDetail reuses the car-list helpers to
 * log in and tap a plate's row, builds CarDetailActivity from the intent the list started, then
 * waits until the plate field shows that plate. The test checks each text field of one car and
 * that only the first photo slot is visible. It then checks that tapping the photo opens a dialog
 * whose pager holds exactly one page, and that the page receives a drawable.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CarDetailActivityTest extends AppTestBase {

    /** Opens the car list as zhangwei and taps the car with this plate. */
    static CarDetailActivity openDetail(String plate) {
        SelectCarActivity cars = SelectCarActivityTest.openCarList();
        SelectCarActivityTest.tapRow(SelectCarActivityTest.list(cars), plate);
        // The activity is built from the intent the list actually started, so whatever extras the
        // list passes reach it unchanged.
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, nextStarted(cars))
                .setup().windowFocusChanged(true).get();
        // The fields fill after a request, so returning before the plate appears would let callers
        // read empty text.
        waitFor(() -> plate.equals(text(detail, R.id.et_CarNumber)));
        return detail;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCarAndItsPhotoOpensInTheViewer() {
        CarDetailActivity detail = openDetail("浙A12345");
        assertEquals("王建国", text(detail, R.id.et_CarOwnerName));
        assertEquals("大众", text(detail, R.id.tx_NewCarName));
        assertEquals("帕萨特", text(detail, R.id.tx_CarSeries));
        assertEquals("黑色", text(detail, R.id.tx_carColors));
        assertEquals("2017", text(detail, R.id.tx_CarYear));
        assertEquals("LSVAU2180H2100001", text(detail, R.id.tx_CarVin));
        assertTrue(detail.findViewById(R.id.img1).isShown());
        // INVISIBLE rather than GONE, so the hidden second slot still keeps its layout space.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.img2).getVisibility());

        detail.findViewById(R.id.img1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager pager = findPager(viewer.getWindow().getDecorView());
        assertEquals(1, pager.getAdapter().getCount());
        // The page's image arrives after the dialog shows, so the test waits for both the single
        // child and its drawable before asserting.
        waitFor(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
    }

    /**
     * Depth-first search of a view tree that returns the first ViewPager found, or null when there
     * is none.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
