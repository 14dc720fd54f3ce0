/*
 * Drives the live car map: it opens the map from the home screen, finds markers by position, opens
 * a car's card and taps the per-device command dialog to check the screens and requests that
 * follow. showMap and card are package-visible so other tests can reuse them. started pops the
 * activity queue until a given screen appears and drops what comes before it. Views are reached
 * through the activity's data-binding field, and map markers are read through the map object of
 * the map library in use.
 */
package com.norrevan.fengkongyihao.controllers.supervise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AmapRouteActivity;
import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.CarsActivity;
import com.norrevan.fengkongyihao.controllers.binding.CarDetailActivity;
import com.norrevan.fengkongyihao.controllers.device.ChangWorkModeActivity;
import com.norrevan.fengkongyihao.controllers.device.DeviceDetailsActivity;
import com.norrevan.fengkongyihao.controllers.device.InstructionsActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.controllers.supervise.trajectory.RoutesActivity;
import com.norrevan.fengkongyihao.databinding.CartrackinfoDetailsBinding;
import com.norrevan.fengkongyihao.items.TrackInfoAdapter;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CarsMangerActivityTest extends AppTestBase {

    /** Opens the live map from the home screen as zhangwei and waits for the cars. */
    private CarsMangerActivity openMap() {
        MainActivity main = openMain("zhangwei", "123456");
        main.getFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.car_manger).performClick();
        // nextStarted yields the Intent the home tap started, which showMap uses to build the map
        // screen.
        return showMap(nextStarted(main));
    }

    /** Starts the live map with the intent the app gave and waits for its markers. */
    static CarsMangerActivity showMap(Intent intent) {
        ActivityController<CarsMangerActivity> controller = Robolectric.buildActivity(CarsMangerActivity.class, intent).setup();
        // Window focus is reported before waiting, as a real window would; the markers are then
        // awaited.
        controller.windowFocusChanged(true);
        AMap aMap = controller.get().binding.mapPart.mapview.getMap();
        // Cars are loaded from the server after setup, so the test waits until at least one marker
        // is on the map.
        waitFor(() -> aMap.getMapScreenMarkers().size() > 0);
        return controller.get();
    }

    private static Marker markerAt(CarsMangerActivity map, double lat, double lng) {
        for (Marker m : map.binding.mapPart.mapview.getMap().getMapScreenMarkers()) {
            // Matches on an exact LatLng, so the coordinates must be exactly those the server
            // returned; with no match the method returns null.
            if (m.getPosition().equals(new LatLng(lat, lng))) {
                return m;
            }
        }
        return null;
    }

    /** The car card in front, whose view id is its page. */
    static View card(CarsMangerActivity map) {
        // The current page index doubles as the card view's id, which is how the card in front is
        // found.
        return map.binding.itemInfo.findViewById(map.binding.itemInfo.getCurrentItem());
    }

    /** Opens the command dialog of a device row of the card in front. */
    private static void deviceDialog(CarsMangerActivity map, int row) {
        ListView devices = card(map).findViewById(R.id.carinfoListview);
        // The row view is built fresh from the adapter, and its own button is tapped; row 0 is the
        // card's first device.
        devices.getAdapter().getView(row, null, devices).findViewById(R.id.btn_ShowItem).performClick();
    }

    /** The screen of this class started last, passing over the permission screen the home screen asks for. */
    /** The clickable row of the latest dialog that holds this label. */
    private static View dialogRow(String label) {
        // The label's parent is the view that holds the click listener.
        return (View) dialogView(label).getParent();
    }

    private static Intent started(CarsMangerActivity map, Class<?> cls) {
        Intent next = shadowOf(map).getNextStartedActivity();
        // Screens of other classes in the queue are discarded; if the class never appears, next
        // ends up null and the assertion fails.
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(map).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    @Test
    public void liveMapShowsTheCarsAndTabsAndAMarkerOpensTheCarsCard() {
        CarsMangerActivity map = openMap();

        // 浙A56789 has no device, so no position; 浙A34567's device is offline.
        AMap aMap = map.binding.mapPart.mapview.getMap();
        // Four markers mean every car with a known position has one; the car without a device has
        // none.
        assertEquals(4, aMap.getMapScreenMarkers().size());
        assertEquals(R.mipmap.map_car_offline, markerAt(map, 30.2084, 120.2108).getOptions().getIcon().getResourceId());
        assertEquals(R.mipmap.map_car_online, markerAt(map, 30.2741, 120.1551).getOptions().getIcon().getResourceId());
        // No card is shown before a marker is tapped.
        assertNull(findByText(map.binding.getRoot(), "浙A12345"));

        // The listener is called directly, as a tap would do, and idling the looper lets the card
        // appear.
        aMap.getOnMarkerClickListener().onMarkerClick(markerAt(map, 30.2741, 120.1551));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findByText(card(map), "浙A12345"));
        assertNotNull(findByText(card(map), "GT06-0101"));
        // The card lists both devices of the car.
        assertNotNull(findByText(card(map), "A5-0102"));

        map.binding.switchBtn.performClick();
        assertEquals(AMap.MAP_TYPE_SATELLITE, aMap.getMapType());
        // After the switch to satellite, the button label offers the plain map again.
        assertEquals("地图", ((TextView) map.binding.switchBtn.getChildAt(1)).getText().toString());

        // The followed tab lists the cars zhangwei follows; a row shows that car on the map.
        map.binding.btnListFollow.performClick();
        waitFor(() -> map.binding.lvCarlistFlow.getAdapter().getCount() > 0);
        assertTrue(map.binding.LinFlow.isShown());
        // The selected tab's label turns blue.
        assertEquals(map.getResources().getColor(R.color.btn_Blue), map.binding.txFollow.getCurrentTextColor());
        assertEquals(1, map.binding.lvCarlistFlow.getAdapter().getCount());
        map.binding.lvCarlistFlow.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a row hides the followed list and brings that car's card to the front.
        assertTrue(!map.binding.LinFlow.isShown());
        assertNotNull(findByText(card(map), "浙A23456"));

        map.binding.btnListCar.performClick();
        ShadowActivity.IntentForResult list = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(CarsActivity.class.getName(), list.intent.getComponent().getClassName());
        // The car list is opened for a result with request code 10001.
        assertEquals(10001, list.requestCode);
        map.binding.btnListTrack.performClick();
        assertEquals(TrackListActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());

        aMap.getOnMapClickListener().onMapClick(new LatLng(30.0, 120.0));
        // A tap on an empty part of the map hides the card.
        assertTrue(!map.binding.itemInfo.isShown());
    }

    @Test
    public void carCardFollowsSendsACommandAndOpensTracking() {
        CarsMangerActivity map = openMap();
        AMap aMap = map.binding.mapPart.mapview.getMap();
        aMap.getOnMarkerClickListener().onMarkerClick(markerAt(map, 30.2741, 120.1551));
        shadowOf(Looper.getMainLooper()).idle();

        card(map).findViewById(R.id.btn_Flow).performClick();
        waitFor(() -> findByText(card(map), "已关注") != null);
        card(map).findViewById(R.id.btn_Flow).performClick();
        // A second tap unfollows the car, and the card still shows the same car.
        waitFor(() -> findByText(card(map), "已关注") == null);
        assertNotNull(findByText(card(map), "浙A12345"));

        deviceDialog(map, 0);
        dialogRow("重启设备").performClick();
        // The command's result toast arrives only after the server replies.
        waitFor(() -> "已执行重启！".equals(ShadowToast.getTextOfLatestToast()));

        // The wireless device asks for a frequency before tracking opens.
        deviceDialog(map, 1);
        dialogRow("开启追踪").performClick();
        dialogRow("5分钟/次").performClick();
        // With a frequency picked, the start action and then the confirmation are tapped.
        dialogView("开启追踪").performClick();
        dialogView("确定").performClick();
        waitFor(() -> "开启成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The switch to the tracking view runs after a delay, so the looper is advanced one second
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> map.binding.itemInfo.getAdapter() instanceof TrackInfoAdapter);
        // The tracking card shows the device as the server now holds it.
        CartrackinfoDetailsBinding track = DataBindingUtil.getBinding(map.binding.itemInfo.getChildAt(0));
        assertEquals("5分钟/次", track.txTrackingFrequency.getText().toString());
        // The tracking time ends with the suffix showing it takes effect later, not at once.
        assertTrue(track.txTrackingTime.getText().toString().endsWith("后生效"));
        assertEquals(map.getResources().getColor(R.color.btn_Blue), map.binding.txRealTimeTrack.getCurrentTextColor());
        // The tracking view keeps only the tracked car's marker on the map.
        assertEquals(1, aMap.getMapScreenMarkers().size());
    }

    @Test
    public void deviceMenusOfCardsOpenInAnyOrderOnTheirOwnDevice() {
        CarsMangerActivity map = openMap();
        map.binding.mapPart.mapview.getMap().getOnMarkerClickListener().onMarkerClick(markerAt(map, 30.2741, 120.1551));
        shadowOf(Looper.getMainLooper()).idle();
        // Opening and cancelling dialogs on two cards and then returning checks that the dialog
        // acts on the device of the card in front, not the device of the last dialog opened.
        int first = map.binding.itemInfo.getCurrentItem();
        deviceDialog(map, 0);
        ShadowDialog.getLatestDialog().cancel();
        map.binding.itemInfo.setCurrentItem(first + 1);
        shadowOf(Looper.getMainLooper()).idle();
        deviceDialog(map, 0);
        ShadowDialog.getLatestDialog().cancel();
        map.binding.itemInfo.setCurrentItem(first);
        shadowOf(Looper.getMainLooper()).idle();

        deviceDialog(map, 0);
        dialogRow("设备详情").performClick();
        // The details screen receives the first car's first device id.
        assertEquals("170300101", started(map, DeviceDetailsActivity.class).getStringExtra("Device_id"));
    }

    @Test
    public void carCardOpensDetailsRoutesConsoleWorkModeAndNavigation() {
        CarsMangerActivity map = openMap();
        map.binding.mapPart.mapview.getMap().getOnMarkerClickListener().onMarkerClick(markerAt(map, 30.2741, 120.1551));
        shadowOf(Looper.getMainLooper()).idle();

        card(map).findViewById(R.id.btn_SeeDetails).performClick();
        // The details button passes the car's id.
        assertEquals("7001", started(map, CarDetailActivity.class).getStringExtra("car_id"));

        deviceDialog(map, 0);
        dialogRow("轨迹").performClick();
        Intent routes = started(map, RoutesActivity.class);
        assertEquals("浙A12345", routes.getStringExtra("car_plate"));
        // The route screen gets both the plate and the device id.
        assertEquals("170300101", routes.getStringExtra("id"));

        deviceDialog(map, 0);
        dialogRow("设备详情").performClick();
        assertEquals("170300101", started(map, DeviceDetailsActivity.class).getStringExtra("Device_id"));

        deviceDialog(map, 0);
        dialogRow("指令").performClick();
        // The commands screen receives the whole device object as a Serializable extra.
        assertNotNull(started(map, InstructionsActivity.class).getSerializableExtra("Device"));

        deviceDialog(map, 1);
        dialogRow("更改工作模式").performClick();
        ShadowActivity.IntentForResult mode = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(ChangWorkModeActivity.class.getName(), mode.intent.getComponent().getClassName());
        // The work mode screen is opened for a result with request code 2003, for the second
        // device.
        assertEquals(2003, mode.requestCode);

        deviceDialog(map, 0);
        dialogRow("导航").performClick();
        // Navigation is started from the application context, so its Intent is read from the
        // application's shadow rather than the activity's.
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AmapRouteActivity.class.getName(), navi.getComponent().getClassName());
        AmapRouteActivity route = Robolectric.buildActivity(AmapRouteActivity.class, navi).setup().get();
        // The route screen shows the path from the current position to the car's address.
        assertNotNull(findByText(route.getWindow().getDecorView(), "我的位置 → 浙江省杭州市西湖区文三路478号"));
    }
}
