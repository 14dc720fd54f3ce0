/*
 * Drives the live map screen end to end under Robolectric. openLiveMap logs in, opens the map from
 * the home screen and waits for its markers. Each test then taps a map button, opens the started
 * screen with open, acts in it and hands its result back with returnTo. The helpers keep a fixed
 * order: a screen is built from the intent the map last started, and it must have finished before
 * its result goes back. call posts straight to the server as the logged-in member, both to set up
 * state such as tracking and to check what the screens saved.
 */
package com.norrevan.fengkongyihao.controllers.supervise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AmapNaviPage;
import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.CarsActivity;
import com.norrevan.fengkongyihao.controllers.alarm.CarAlarmActivity;
import com.norrevan.fengkongyihao.controllers.alarm.WarningDetailsActivity;
import com.norrevan.fengkongyihao.controllers.binding.EditCarActivity;
import com.norrevan.fengkongyihao.controllers.binding.TieCarActivity;
import com.norrevan.fengkongyihao.controllers.device.DeviceDetailsActivity;
import com.norrevan.fengkongyihao.controllers.device.IndexActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.models.DataCars;

import components.LoginUser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LiveMapScreensTest extends AppTestBase {

    /** Logs in as zhangwei and opens the live map from the home screen, waiting for its cars. */
    private CarsMangerActivity openLiveMap() {
        MainActivity main = openMain("zhangwei", "123456");
        main.getFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.car_manger).performClick();
        Intent next = nextStarted(main);
        CarsMangerActivity map = Robolectric.buildActivity(CarsMangerActivity.class, next).setup().get();
        // Robolectric's setup does not give window focus, so it is given by hand and anything the
        // screen does on focus runs as it would on a device.
        map.onWindowFocusChanged(true);
        // At least one marker means the first car load has been drawn.
        waitFor(() -> markers(map).size() > 0);
        // The permission screen the home screen asked for.
        while (shadowOf(map).getNextStartedActivity() != null) {
        }
        return map;
    }

    /**
     * Read fresh on every call, so the waits below see markers from later loads.
     */
    private static List<Marker> markers(CarsMangerActivity map) {
        return map.binding.mapPart.mapview.getMap().getMapScreenMarkers();
    }

    /** Opens the screen a map button started, as the app does. */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails at once when a button started a different screen than the test expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        screen.onWindowFocusChanged(true);
        return screen;
    }

    /** Hands the result the screen finished with back to the map. */
    private static void returnTo(Activity caller, Intent request, Activity screen) {
        // The result code and intent are only final once the screen has called finish.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs the work that onActivityResult posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call to the stand-in as the logged-in member. */
    private JSONObject call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/v1/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The member token is appended last, joined with &, so form carries only the other
            // url-encoded pairs and the server answers as that member.
            out.write((form + "&token=" + LoginUser.getInstance().getMember_token()).getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw, which fails the test; otherwise the whole
        // body is parsed as one JSON object.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static void clickRow(ListView list, int position) {
        // Builds the row view from the adapter and passes the position as the row id too, so the
        // list's item listener fires without the list being laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void groupAndCityPickersNarrowTheMap() {
        CarsMangerActivity map = openLiveMap();
        // The account's start view places four cars.
        assertEquals(4, markers(map).size());

        map.binding.mapPart.btnAllRrganizat.performClick();
        Intent request = nextStarted(map);
        GroupListActivity groups = open(GroupListActivity.class, request);
        // The group list header total is checked before any pick is made.
        assertEquals("5", ((TextView) groups.findViewById(R.id.tx_group_devnum)).getText().toString());
        ListView top = groups.findViewById(R.id.lv_carlist);
        // Subgroups sit in a list nested inside the first top-level row, so that row's view is
        // built to reach them; its first subgroup holds two cars.
        ListView sub = top.getAdapter().getView(0, null, top).findViewById(R.id.groupsListView);
        clickRow(sub, 0);
        returnTo(map, request, groups);
        // Returning the pick narrows the map to that group's 2 cars and puts the group name and
        // count above the map.
        waitFor(() -> markers(map).size() == 2);
        assertEquals("西湖分部", map.binding.mapPart.txGroupName.getText().toString());
        assertEquals("2", map.binding.mapPart.txGroupCarCount.getText().toString());

        map.binding.mapPart.btnAllRrganizat.performClick();
        request = nextStarted(map);
        groups = open(GroupListActivity.class, request);
        // The all-groups button undoes the narrowing, back to 4 markers.
        groups.findViewById(R.id.btn_AllGroup).performClick();
        returnTo(map, request, groups);
        waitFor(() -> markers(map).size() == 4);

        map.binding.btnAllCountry.performClick();
        request = nextStarted(map);
        AllCountryActivity cities = open(AllCountryActivity.class, request);
        ListView cityList = cities.findViewById(R.id.lv_CityList);
        assertEquals("杭州市", ((TextView) cityList.getAdapter().getView(0, null, cityList).findViewById(R.id.tv_CityName)).getText().toString());
        clickRow(cityList, 0);
        returnTo(map, request, cities);
        assertEquals("杭州市", map.binding.txCityName.getText().toString());
        assertEquals("4", map.binding.txCityCount.getText().toString());
        // Picking a city also moves the camera onto it, latitude near 30.2 within 0.1.
        assertEquals(30.2, map.binding.mapPart.mapview.getMap().getCameraPosition().target.latitude, 0.1);
    }

    /** Opens the tracking card of a tracked device through the tracking list. */
    private void openTrackingCard(CarsMangerActivity map) {
        map.binding.btnListTrack.performClick();
        Intent request = nextStarted(map);
        TrackListActivity tracked = open(TrackListActivity.class, request);
        ListView list = tracked.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        clickRow(list, 0);
        returnTo(map, request, tracked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View card(CarsMangerActivity map) {
        // The card pager must be visible; a hidden pager means no card was opened.
        assertEquals(View.VISIBLE, map.binding.itemInfo.getVisibility());
        // A measure and layout pass at a fixed 1000 by 1000 lets the pager attach its pages before
        // they are searched.
        map.binding.itemInfo.measure(0, 0);
        map.binding.itemInfo.layout(0, 0, 1000, 1000);
        // A car card's view id is its page; the tracking card is the only page.
        View page = map.binding.itemInfo.findViewById(map.binding.itemInfo.getCurrentItem());
        // When no child carries the current page number as its id, the first child is taken.
        return page != null ? page : map.binding.itemInfo.getChildAt(0);
    }

    @Test
    public void carsAroundAndTrackedDevicesOpenOnTheMap() throws Exception {
        CarsMangerActivity map = openLiveMap();
        map.binding.btnListCar.performClick();
        Intent request = nextStarted(map);
        CarsActivity cars = open(CarsActivity.class, request);
        ListView list = cars.findViewById(R.id.lv_carlist);
        // The car list loads asynchronously; the wait holds until all five rows are there.
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("浙A34567", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tx_CarPlate)).getText().toString());
        // Picking row 2 returns that car to the map, which opens its card and centres on it,
        // latitude 30.2084 within 1e-4.
        clickRow(list, 2);
        returnTo(map, request, cars);
        assertNotNull(findByText(card(map), "浙A34567"));
        assertEquals(30.2084, map.binding.mapPart.mapview.getMap().getCameraPosition().target.latitude, 1e-4);

        // Tracking is switched on at the server for one device at 10 minutes, so the tracking list
        // holds exactly that device.
        call("devices/set_track", "deviceId=170300102&status=1&trackMin=10");
        openTrackingCard(map);
        // With the tracking card open the map shows only the tracked device, at its fix.
        assertEquals(1, markers(map).size());
        assertEquals(30.2740, markers(map).get(0).getPosition().latitude, 1e-4);
        assertNotNull(findByText(card(map), "10分钟/次"));
    }

    @Test
    public void trackingCardChangesFrequencyClosesTrackingAndNavigates() throws Exception {
        CarsMangerActivity map = openLiveMap();
        call("devices/set_track", "deviceId=170300102&status=1&trackMin=10");
        openTrackingCard(map);

        assertNotNull(findByText(card(map), "10分钟/次"));
        // Changing to 5 minutes goes through the frequency dialog, its set button and then a
        // confirm dialog; the server must then hold 5.
        card(map).findViewById(R.id.btn_ChangeFrequency).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Minute_5).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Set).performClick();
        dialogView("确定").performClick();
        waitFor(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, call("devices/detail", "deviceId=170300102").getJSONObject("data").getJSONObject("device_info").getInt("device_tracking_params"));

        card(map).findViewById(R.id.btn_ShowItem).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Navigation).performClick();
        Intent toNavigation = nextStarted(map);
        // The navigation intent must resolve against the manifest, not only name a class.
        assertNotNull(map.getPackageManager().resolveActivity(toNavigation, 0));
        IndexActivity navigation = open(IndexActivity.class, toNavigation);
        assertEquals("无线 A5-0102", ((TextView) navigation.findViewById(R.id.device_name)).getText().toString());
        // Starting navigation hands the device's position to the navigation page as the route end,
        // longitude 120.1549.
        navigation.findViewById(R.id.start_btn).performClick();
        assertEquals(120.1549, AmapNaviPage.getInstance().getParams().getEnd().getCoordinate().longitude, 1e-4);

        // Closing tracking comes last because it hides the card the earlier steps use; the server
        // then holds tracking 0.
        card(map).findViewById(R.id.btn_CloseTrack).performClick();
        dialogView("确定").performClick();
        waitFor(() -> "关闭成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, map.binding.itemInfo.getVisibility());
        assertEquals(0, call("devices/detail", "deviceId=170300102").getJSONObject("data").getJSONObject("device_info").getInt("device_tracking"));
    }

    @Test
    public void carDevicesOpenOnTheirOwnMapAndTheirDetails() {
        CarsMangerActivity map = openLiveMap();
        // The marker is tapped through the map's own click listener, which opens that car's card;
        // its first device row leads to the devices screen.
        Marker car = markers(map).get(0);
        map.binding.mapPart.mapview.getMap().getOnMarkerClickListener().onMarkerClick(car);
        clickRow((ListView) card(map).findViewById(R.id.carinfoListview), 0);
        AllDevicesActivity devices = open(AllDevicesActivity.class, nextStarted(map));
        assertEquals("浙A12345 的设备", ((TextView) devices.findViewById(R.id.tx_title)).getText().toString());
        assertEquals("有线 GT06-0101", ((TextView) devices.findViewById(R.id.tx_Name)).getText().toString());
        // Both of the car's devices are placed on the devices screen's own map.
        assertEquals(2, ((MapView) devices.findViewById(R.id.mapview)).getMap().getMapScreenMarkers().size());

        // btn_right steps to the next device, and details then carry that device's id as
        // Device_id.
        devices.findViewById(R.id.btn_right).performClick();
        assertEquals("无线 A5-0102", ((TextView) devices.findViewById(R.id.tx_Name)).getText().toString());
        devices.findViewById(R.id.btn_lookDetails).performClick();
        Intent details = nextStarted(devices);
        assertEquals(DeviceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("170300102", details.getStringExtra("Device_id"));
    }

    @Test
    public void devicesWithoutAPositionKeepMarkersAndDetailsOnTheShownDevice() throws Exception {
        // Only a login is needed, because the devices screen is started straight from a hand-made
        // intent below.
        logIn("zhangwei", "123456");
        JSONArray both = call("devices/get_by_carid", "carId=7001").getJSONArray("data");
        // Each edit works on a fresh copy parsed from the JSON text, so removing keys leaves both
        // and the other copy untouched.
        JSONObject noFix = new JSONObject(both.getJSONObject(1).toString());
        noFix.getJSONObject("device_info").remove("device_latlng");
        JSONObject noInfo = new JSONObject(both.getJSONObject(1).toString());
        noInfo.remove("device_info");
        // Order: a device with info but no position, one with no info at all, then the positioned
        // wired device; index "0" starts on the first.
        ArrayList<DataCars.CarDevicesBean> list = new ArrayList<>();
        list.add(new DataCars.CarDevicesBean(noFix));
        list.add(new DataCars.CarDevicesBean(noInfo));
        list.add(new DataCars.CarDevicesBean(both.getJSONObject(0)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllDevicesActivity.class);
        intent.putExtra("deviceList", list);
        intent.putExtra("car", new DataCars(call("cars/detail", "carId=7001").getJSONObject("data")));
        intent.putExtra("index", "0");
        AllDevicesActivity devices = open(AllDevicesActivity.class, intent);
        // The unplaced first device shows a waiting state text instead of a position.
        assertEquals("状态：等待状态信息", ((TextView) devices.findViewById(R.id.tx_state)).getText().toString());

        // After one step right and 600 ms of looper time the wired device is shown, its marker has
        // its info window open, and details follow it to 170300101.
        devices.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("有线 GT06-0101", ((TextView) devices.findViewById(R.id.tx_Name)).getText().toString());
        Marker shown = ((MapView) devices.findViewById(R.id.mapview)).getMap().getMapScreenMarkers().get(0);
        assertTrue(shown.isInfoWindowShown());
        devices.findViewById(R.id.btn_lookDetails).performClick();
        assertEquals("170300101", nextStarted(devices).getStringExtra("Device_id"));

        // With no device placed on the map there is no device to show details of.
        intent.putExtra("deviceList", new ArrayList<>(list.subList(0, 1)));
        // The intent is reused, so only deviceList changes while car and index stay; the list
        // holds just the unplaced device, and details must start nothing.
        AllDevicesActivity none = open(AllDevicesActivity.class, intent);
        none.findViewById(R.id.btn_lookDetails).performClick();
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    /** Taps the markers until the card in front is the car's, and returns that card. */
    private static View openCard(CarsMangerActivity map, String plate) {
        // Markers are tapped in map order, idling after each so the pager has switched cards
        // before it is read.
        for (Marker marker : markers(map)) {
            map.binding.mapPart.mapview.getMap().getOnMarkerClickListener().onMarkerClick(marker);
            shadowOf(Looper.getMainLooper()).idle();
            View card = CarsMangerActivityTest.card(map);
            if (findByText(card, plate) != null) {
                return card;
            }
        }
        // Reached only when no tapped marker's card shows the plate.
        throw new AssertionError("no card for " + plate);
    }

    @Test
    public void carSettingsOpenEditingAndBindingWithTheCarsDetails() {
        CarsMangerActivity map = openLiveMap();
        // The settings screen is opened from the car's own card, and the wait covers the requests
        // it sends on opening before its buttons are used.
        openCard(map, "浙A12345").findViewById(R.id.btn_SetCar).performClick();
        SetCarActivity settings = open(SetCarActivity.class, nextStarted(map));
        waitForRequests();
        settings.findViewById(R.id.btn_EditCar).performClick();
        // Editing receives the car's details as one string extra that contains its plate.
        Intent edit = nextStarted(settings);
        assertEquals(EditCarActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("carDetails").contains("浙A12345"));

        settings.findViewById(R.id.btn_BingDevice).performClick();
        TieCarActivity bind = open(TieCarActivity.class, nextStarted(settings));
        assertEquals("浙A12345", ((TextView) bind.findViewById(R.id.tx_carNum)).getText().toString());
    }

    @Test
    public void carAlarmsListTheCarsAlarmsAndOpenTheirDetails() {
        CarsMangerActivity map = openLiveMap();
        openCard(map, "浙A12345").findViewById(R.id.btn_CarAlarm).performClick();
        CarAlarmActivity alarms = open(CarAlarmActivity.class, nextStarted(map));
        // The alarm rows live in a list inside the pull-to-refresh view; it is fetched before the
        // wait so its adapter can be read once the requests answer.
        ListView list = listIn(alarms.findViewById(R.id.pull_to_refresh));
        waitForRequests();
        assertEquals(1, list.getAdapter().getCount());
        clickRow(list, 0);
        Intent next = nextStarted(alarms);
        // The row passes its alarm id as a string extra; the details screen loads the alarm's
        // address after opening, hence the wait.
        assertEquals("9001", next.getStringExtra("alarm_id"));
        WarningDetailsActivity details = open(WarningDetailsActivity.class, next);
        waitFor(() -> findByText(details.getWindow().getDecorView(), "报警位置：浙江省杭州市西湖区文三路478号") != null);
    }
}
