/*
 * Checks the trace screen that a tracked device opens from its car card. openTracking switches
 * tracking on through Devices and reloads the live map. openTrace walks the card's trace button
 * and device dialog to the started intent and builds the screen. The build keeps an order: the
 * user's own location is fed after create, once the map listener exists, and before start and
 * resume. Tests then advance the server clock and the main looper to watch the trace move, read
 * the car marker and trail with car and last, and close tracking from the screen.
 */
package com.norrevan.fengkongyihao.controllers.supervise.trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.device.CarCardTestBase;
import com.norrevan.fengkongyihao.databinding.CarinfoDetailsBinding;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.models.DateTrail;

import android.databinding.DataBindingUtil;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class TraceCarActivityTest extends CarCardTestBase {

    /** Opens tracking as the card's frequency popup does and reloads the map. */
    private void openTracking(String deviceId, int minutes) {
        // A one-element array lets the callback lambda flag the answer; the refresh runs only
        // after set_track has replied, so the map loads the new tracking state.
        boolean[] sent = {false};
        Devices.getInstance(false).set_track(deviceId, 1, minutes, data -> sent[0] = true);
        waitFor(() -> sent[0]);
        map.binding.mapPart.refreshBtn.performClick();
        waitForLoaded();
    }

    /** The trace screen as the car card's trace view, through the car's device list, opens it. */
    private ActivityController<TraceCarActivity> openTrace(String deviceName) {
        // Opening the device's sheet and cancelling it leaves that device's car card as the
        // current page, whose bound car gives the device order.
        openDeviceSheet(deviceName).cancel();
        View card = map.binding.itemInfo.findViewById(map.binding.itemInfo.getCurrentItem());
        DataCars car = ((CarinfoDetailsBinding) DataBindingUtil.getBinding(card)).getCar();
        card.findViewById(R.id.btn_Trace).performClick();
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Dialog rows are clicked by index in car_devices order, so the dialog must list devices
        // in that order; a name with no match clicks nothing, and the class check below then
        // fails.
        for (int i = 0; i < car.car_devices.size(); i++) {
            if (deviceName.equals(car.car_devices.get(i).device_name)) {
                devices.performItemClick(null, i, i);
            }
        }
        Intent next = nextStarted(map);
        assertEquals(TraceCarActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<TraceCarActivity> trace = Robolectric.buildActivity(TraceCarActivity.class, next).create();
        // The user's own position, from the map's location fix.
        Location here = new Location("gps");
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        map(trace.get()).getOnMyLocationChangeListener().onMyLocationChange(here);
        trace.start().resume().visible().windowFocusChanged(true);
        return trace;
    }

    private static AMap map(TraceCarActivity trace) {
        return ((MapView) trace.findViewById(R.id.mapview)).getMap();
    }

    /** The car's marker drawn last; the trail's start marker is added after it. */
    private static Marker car(TraceCarActivity trace) {
        Marker car = null;
        for (Marker m : map(trace).getMapScreenMarkers()) {
            // Icons are compared by reference to DateTrail.pixel; the loop keeps the last match
            // and returns null when there is none.
            if (m.getOptions().getIcon() == DateTrail.pixel) {
                car = m;
            }
        }
        return car;
    }

    private static LatLng last(Polyline line) {
        List<LatLng> points = line.getPoints();
        // Throws on a line with no points.
        return points.get(points.size() - 1);
    }

    @Test
    public void theTraceFollowsTheDevicesFixesAndClosingTrackingEndsIt() {
        openMap("zhangwei");
        // Device 170300105 is tracked at one fix a minute.
        openTracking("170300105", 1);
        ActivityController<TraceCarActivity> controller = openTrace("A5-0105");
        TraceCarActivity trace = controller.get();
        View screen = trace.getWindow().getDecorView();

        // The wireless device starts at its next fix, an hour away.
        waitFor(() -> text(screen, R.id.tx_TrackTime).startsWith("预计"));
        assertEquals("开启追踪的设备：无线 A5-0105", text(screen, R.id.tx_DeviceName));
        assertEquals("1分钟一次", text(screen, R.id.tx_timeCount));
        // Before any new fix, the car marker sits at the device's last known position.
        assertEquals(new LatLng(30.2785, 120.1699), car(trace).getPosition());

        // Once tracking, the device reports every minute; the screen looks again 10 s on.
        server.passTime(3600 + 120);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> text(screen, R.id.tx_TrackTime).startsWith("已追踪了"));
        LatLng moved = car(trace).getPosition();
        // The new fix has both a greater latitude and a greater longitude than the start.
        assertTrue(moved.latitude > 30.2785 && moved.longitude > 120.1699);
        List<Polyline> lines = map(trace).getPolylines();
        // The newest polyline is the trail: it begins at the first position and ends where the car
        // marker now is.
        Polyline trail = lines.get(lines.size() - 1);
        assertEquals(new LatLng(30.2785, 120.1699), trail.getPoints().get(0));
        assertEquals(moved, last(trail));

        // Closing asks for confirmation; the wait covers the close request, and the controller is
        // then taken through the rest of its lifecycle.
        screen.findViewById(R.id.btn_close).performClick();
        dialogView("确定").performClick();
        waitFor(trace::isFinishing);
        controller.pause().stop().destroy();

        // Back on the live map, the device offers to open tracking again.
        map.binding.mapPart.refreshBtn.performClick();
        waitForLoaded();
        // The sheet's tracking label offers to open tracking again, so tracking is off after the
        // refresh.
        assertEquals("开启追踪", text(openDeviceSheet("A5-0105").getWindow().getDecorView(), R.id.tx_zhuizong));
    }

    @Test
    public void aCustomFrequencyConfirmedAsShownKeepsItsValue() {
        openMap("zhangwei");
        // The device is tracked at 45 minutes, then its row on the car card is clicked by adapter
        // index.
        openTracking("170300102", 45);
        // The device's row on the car card opens its tracking card.
        openDeviceSheet("A5-0102").cancel();
        View card = map.binding.itemInfo.findViewById(map.binding.itemInfo.getCurrentItem());
        ListView rows = card.findViewById(R.id.carinfoListview);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if ("A5-0102".equals(((DataCars.CarDevicesBean) rows.getAdapter().getItem(i)).device_name)) {
                rows.performItemClick(null, i, i);
            }
        }
        // The tracking card replaces the car card asynchronously, so the wait holds until its
        // frequency button exists in the pager.
        waitFor(() -> map.binding.itemInfo.findViewById(R.id.btn_ChangeFrequency) != null);
        map.binding.itemInfo.findViewById(R.id.btn_ChangeFrequency).performClick();
        android.app.Dialog frequency = ShadowDialog.getLatestDialog();
        // The popup opens on the current 45 minutes.
        assertEquals("45", text(frequency.getWindow().getDecorView(), R.id.tx_fenzhong));

        // The custom picker opens as a newer dialog; confirming it unchanged must leave 00 hours
        // and 45 minutes in the popup.
        frequency.findViewById(R.id.tx_custom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        assertEquals("00", text(frequency.getWindow().getDecorView(), R.id.tx_xiaoshi));
        assertEquals("45", text(frequency.getWindow().getDecorView(), R.id.tx_fenzhong));
    }
}
