/*
 * Robolectric tests of the alarm screens against the PlatformServer data. They cover the list
 * rows, read marking and the badge, the type, group and time filters, paging, the details screen
 * with its map marker, and search. Each test logs in through AppTestBase and taps through the UI.
 * waitFor or waitForPlates lets HTTP results reach the screens before anything is asserted.
 */
package com.norrevan.fengkongyihao.controllers.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AlarmActivityTest extends AppTestBase {

    /** The home tab's alarm button, as the user taps it, and the alarm screen it opens. */
    private static AlarmActivity openAlarms(MainActivity main) {
        // Goes through the home fragment's button rather than starting AlarmActivity directly, so
        // the extras the app really passes reach the screen.
        main.getFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.car_Alarm).performClick();
        Intent next = nextStarted(main);
        AlarmActivity alarms = Robolectric.buildActivity(AlarmActivity.class, next).setup().get();
        // Window focus is delivered here, so whatever AlarmActivity does on gaining focus runs
        // too.
        alarms.onWindowFocusChanged(true);
        return alarms;
    }

    /** The plates the list's rows show. */
    private static List<String> plates(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // With a header or footer, the ListView's adapter gives those rows a negative view
            // type, so only data rows are read; the plate is each row's second child.
            if (list.getAdapter().getItemViewType(i) >= 0) {
                View row = list.getAdapter().getView(i, null, list);
                out.add(((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
            }
        }
        return out;
    }

    private static List<String> waitForPlates(ListView list, String... expected) {
        // Compares order as well as content, and keeps waiting until the reload after a filter
        // change has replaced the rows.
        waitFor(() -> plates(list).equals(Arrays.asList(expected)));
        return plates(list);
    }

    private static boolean popupShown() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    private static View popupView() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void alarmListShowsTheGroupsAlarmsAndMarksThemRead() {
        ActivityController<MainActivity> mainCtl = Robolectric.buildActivity(MainActivity.class, logIn("zhangwei", "123456")).setup();
        waitFor(() -> MainActivity.alarmsCount == 3);
        AlarmActivity alarms = openAlarms(mainCtl.get());
        ListView list = listIn(alarms.findViewById(R.id.pull_to_refresh));
        waitForPlates(list, "浙A12345", "浙A23456", "浙A45678", "浙A34567");
        View first = list.getAdapter().getView(0, null, list);
        // Row children by index: 5 holds the labelled address line and 4 the alarm text, here a
        // device-offline message.
        assertEquals("报警位置：浙江省杭州市西湖区文三路478号", ((TextView) ((ViewGroup) first).getChildAt(5)).getText().toString());
        View offline = list.getAdapter().getView(3, null, list);
        assertEquals("设备[有线 GT06-0104]离线", ((TextView) ((ViewGroup) offline).getChildAt(4)).getText().toString());

        // Once the list has been seen, returning to the main screen reloads the count, which now
        // comes back as 0, and the badge is hidden.
        alarms.finish();
        mainCtl.pause().resume();
        waitFor(() -> MainActivity.alarmsCount == 0);
        // A second of looper time lets delayed UI updates run before the badge's visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, mainCtl.get().findViewById(R.id.tx_alarmsCount).getVisibility());
    }

    @Test
    public void alarmListFiltersByTypeGroupAndTime() {
        AlarmActivity alarms = openAlarms(openMain("zhangwei", "123456"));
        ListView list = listIn(alarms.findViewById(R.id.pull_to_refresh));
        waitForPlates(list, "浙A12345", "浙A23456", "浙A45678", "浙A34567");

        alarms.findViewById(R.id.btn_AllWarn).performClick();
        waitFor(AlarmActivityTest::popupShown);
        ListView types = popupView().findViewById(R.id.ListView);
        assertEquals("4", ((TextView) popupView().findViewById(R.id.tx_allCount)).getText().toString());
        int fence = -1;
        // Finds the fence-exit type by its label rather than by position, so the order of types in
        // the popup does not matter.
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            View row = types.getAdapter().getView(i, null, types);
            if ("出围栏报警".equals(((TextView) row.findViewById(R.id.tx_TypeName)).getText().toString())) {
                fence = i;
            }
        }
        // The position passed to performItemClick picks the type, which leaves only the one
        // matching alarm.
        types.performItemClick(null, fence, fence);
        waitForPlates(list, "浙A23456");
        assertEquals("出围栏报警", ((TextView) alarms.findViewById(R.id.tx_shaixuan)).getText().toString());
        alarms.findViewById(R.id.btn_AllWarn).performClick();
        waitFor(AlarmActivityTest::popupShown);
        // item_1 is the popup entry that goes back to all types and restores the full list.
        popupView().findViewById(R.id.item_1).performClick();
        waitForPlates(list, "浙A12345", "浙A23456", "浙A45678", "浙A34567");

        // 杭州总部 > 滨江分部
        alarms.findViewById(R.id.btn_AllRrganizat).performClick();
        ListView groups = popupView().findViewById(R.id.groupsListView);
        // Groups are nested: row 0 is the top group and holds its own list of subgroups, whose row
        // 1 is the branch picked next.
        View top = groups.getAdapter().getView(0, null, groups);
        ListView subs = top.findViewById(R.id.groupsListView);
        assertEquals("滨江分部", ((TextView) subs.getAdapter().getView(1, null, subs).findViewById(R.id.tv_group_name)).getText().toString());
        subs.performItemClick(null, 1, 1);
        waitForPlates(list, "浙A34567");
        assertEquals("滨江分部", ((TextView) alarms.findViewById(R.id.tx_groupName)).getText().toString());
        alarms.findViewById(R.id.btn_AllRrganizat).performClick();
        popupView().findViewById(R.id.tx_all).performClick();
        waitForPlates(list, "浙A12345", "浙A23456", "浙A45678", "浙A34567");

        // Today: the alarms of the seed that fall after midnight.
        long midnight = startOfToday();
        long now = System.currentTimeMillis() / 1000;
        List<String> today = new ArrayList<>();
        String[] plates = {"浙A12345", "浙A23456", "浙A45678", "浙A34567"};
        int[] ago = {1800, 7200, 18000, 90000};
        for (int i = 0; i < plates.length; i++) {
            if (now - ago[i] >= midnight) {
                today.add(plates[i]);
            }
        }
        alarms.findViewById(R.id.btn_AlermTime).performClick();
        popupView().findViewById(R.id.today_click).performClick();
        popupView().findViewById(R.id.sure_btn).performClick();
        waitForPlates(list, today.toArray(new String[0]));
        // Both ends of the range show today's date as yyyy.MM.dd, joined by a hyphen.
        String date = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        assertEquals(date + "-" + date, ((TextView) alarms.findViewById(R.id.tx_time)).getText().toString());
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    @Test
    public void loadMoreFetchesTheNextPage() {
        // Twenty more alarms are added, so the first page holds 20 rows and shows a footer;
        // loading the next page brings the total to 24.
        server.repeatAlarm("9001", 20);
        AlarmActivity alarms = openAlarms(openMain("zhangwei", "123456"));
        ListView list = listIn(alarms.findViewById(R.id.pull_to_refresh));
        waitFor(() -> list.getFooterViewsCount() == 1 && plates(list).size() == 20);

        // R.id.main is the footer's root view. Clicking it asks for the next page, and the footer
        // is removed once the last page has arrived.
        View footer = alarms.findViewById(R.id.main);
        assertEquals("加载更多", ((TextView) alarms.findViewById(R.id.pull_to_refresh_loadmore_text)).getText().toString());
        footer.performClick();
        waitFor(() -> plates(list).size() == 24);
        assertEquals(0, list.getFooterViewsCount());
        // The seed's last alarm ends the combined list, at index 23.
        assertEquals("浙A34567", plates(list).get(23));
    }

    @Test
    public void tappingAnAlarmShowsItsDetailsAndMarker() {
        AlarmActivity alarms = openAlarms(openMain("zhangwei", "123456"));
        ListView list = listIn(alarms.findViewById(R.id.pull_to_refresh));
        waitForPlates(list, "浙A12345", "浙A23456", "浙A45678", "浙A34567");
        // Row 1 is the fence alarm of 浙A23456; its details show the type as 出围报警 and put the first
        // marker on its coordinates.
        list.performItemClick(null, 1, 1);

        WarningDetailsActivity details = openDetails(nextStarted(alarms));
        assertEquals("出围报警", ((TextView) details.findViewById(R.id.tx_AlarmType)).getText().toString());
        Marker marker = ((com.amap.api.maps.MapView) details.findViewById(R.id.mapview)).getMap().getMapScreenMarkers().get(0);
        assertEquals(30.2598, marker.getPosition().latitude, 1e-6);
        assertEquals(120.1302, marker.getPosition().longitude, 1e-6);
    }

    /** Opens the details screen with the extras given, waiting for the alarm to show. */
    static WarningDetailsActivity openDetails(Intent intent) {
        assertEquals(WarningDetailsActivity.class.getName(), intent.getComponent().getClassName());
        WarningDetailsActivity details = Robolectric.buildActivity(WarningDetailsActivity.class, intent).setup().get();
        details.onWindowFocusChanged(true);
        TextView address = details.findViewById(R.id.WarningDetails_address);
        // The address is filled in once the details have loaded, so non-empty text means the
        // screen is ready.
        waitFor(() -> address.getText().length() > 0);
        return details;
    }

    @Test
    public void searchFindsAlarmsByPlateAndOpensTheirDetails() {
        AlarmActivity alarms = openAlarms(openMain("zhangwei", "123456"));
        alarms.findViewById(R.id.btn_AlarmSerch).performClick();
        AlarmSearchActivity search = Robolectric.buildActivity(AlarmSearchActivity.class, nextStarted(alarms)).setup().get();

        // Searching with an empty box only shows a toast asking for a keyword.
        search.findViewById(R.id.Btn_Search).performClick();
        assertEquals("请输入关键字进行搜索！", ShadowToast.getTextOfLatestToast());

        // The matching alarms of every type.
        ((EditText) search.findViewById(R.id.search_edit)).setText("浙A");
        search.findViewById(R.id.Btn_Search).performClick();
        ListView results = search.findViewById(R.id.search_result);
        waitForPlates(results, "浙A12345", "浙A23456", "浙A45678", "浙A34567");
        // Opening the first result shows the same address as the first row of the alarm list.
        results.performItemClick(null, 0, 0);

        WarningDetailsActivity details = openDetails(nextStarted(search));
        assertEquals("报警位置：浙江省杭州市西湖区文三路478号", ((TextView) details.findViewById(R.id.WarningDetails_address)).getText().toString());
    }
}
