/*
 * Drives the app from login to the menu sheet of one device on a car card of the live map, and
 * gives subclasses helpers for waiting out spinners and reading texts. openMap has to run first,
 * because it sets the map field that openDeviceSheet and tapInSheet read. openDeviceSheet taps the
 * map's markers one at a time and searches the device list of each card shown.
 */
package com.norrevan.fengkongyihao.controllers.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.controllers.supervise.CarsMangerActivity;
import com.norrevan.fengkongyihao.models.DataCars;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps through the live map to a device's sheet on a car card, as the user goes: home, 车辆监管,
 * the car's marker, the menu on the device's row.
 */
public abstract class CarCardTestBase extends AppTestBase {
    /**
     * Null until openMap sets it, so openDeviceSheet and tapInSheet throw a NullPointerException
     * if they are called before it.
     */
    protected CarsMangerActivity map;

    /** Logs in, opens the live map from home and waits for the cars on it. */
    protected CarsMangerActivity openMap(String uname) {
        MainActivity main = openMain(uname, "123456");
        main.getFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.car_manger).performClick();
        Intent intent = nextStarted(main);
        assertEquals(CarsMangerActivity.class.getName(), intent.getComponent().getClassName());
        // The window gets focus once shown; the map loads its cars then.
        map = Robolectric.buildActivity(CarsMangerActivity.class, intent).setup().windowFocusChanged(true).get();
        AMap aMap = map.binding.mapPart.mapview.getMap();
        // The map has no markers until its cars have loaded, and openDeviceSheet would have
        // nothing to tap without this wait.
        waitFor(() -> !aMap.getMapScreenMarkers().isEmpty());
        return map;
    }

    /** Taps the markers until the card shown lists the device, then opens that device's sheet. */
    protected Dialog openDeviceSheet(String deviceName) {
        // Stays null until some card lists the device; the assertion after the loop then fails and
        // names the device.
        View row = null;
        for (Marker marker : map.binding.mapPart.mapview.getMap().getMapScreenMarkers()) {
            map.binding.mapPart.mapview.getMap().getOnMarkerClickListener().onMarkerClick(marker);
            // Runs the work the marker click posted, so the card it shows is in place before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // The shown card is the child of itemInfo whose id equals itemInfo's current item.
            View card = map.binding.itemInfo.findViewById(map.binding.itemInfo.getCurrentItem());
            ListView devices = card.findViewById(R.id.carinfoListview);
            for (int i = 0; i < devices.getAdapter().getCount(); i++) {
                // The match on device_name is exact, and the inner loop does not stop on it, so if
                // a card lists the name twice the last row wins.
                if (deviceName.equals(((DataCars.CarDevicesBean) devices.getAdapter().getItem(i)).device_name)) {
                    // The row as the list shows it.
                    row = devices.getAdapter().getView(i, null, devices);
                }
            }
            if (row != null) {
                break;
            }
        }
        assertNotNull("no card lists " + deviceName, row);
        row.findViewById(R.id.btn_ShowItem).performClick();
        // The sheet is taken to be the latest dialog Robolectric saw, and it must already be
        // showing after the click.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** Waits until no request of the current screen shows its spinner. */
    protected static void waitForLoaded() {
        // Also true when no dialog was ever shown, since instanceof is false for null; a spinner
        // hidden behind a later, different dialog is not waited for.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a button of the device's sheet and returns the screen it opens. */
    protected Intent tapInSheet(Dialog sheet, int id) {
        sheet.findViewById(id).performClick();
        // The sheet's buttons start their screens from the map activity, so the intent is read
        // from map.
        return nextStarted(map);
    }
}
