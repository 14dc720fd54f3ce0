/*
 * Exercises the route replay screen on the wired device. A week's range draws the line with start,
 * end and stop markers, and the car marker plays, pauses and speeds up along it. The stop and
 * point lists the screen starts for a result move the map to the chosen item, and an empty range
 * leaves nothing to play. Each test opens the screen through openReplay, sets a range with the
 * popup, waits for the loads and advances the looper with idle so playback can run.
 */
package com.norrevan.fengkongyihao.controllers.supervise.trajectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.DateTrail;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RoutesActivityTest extends RouteScreens {

    private static String daysAgo(int days) {
        // Counts back whole days on the local calendar, across month and year ends, and formats
        // year-month-day as the range label does.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void wiredReplayDrawsTheWeekWithItsStopAndPlaysPausesAndSpeedsUp() {
        RoutesActivity a = openReplay(RoutesActivity.class, "GT06-0101");
        AMap map = map(a);
        assertEquals("浙A12345 的轨迹 ", text(a, R.id.header_title));
        // The week choice spans from seven days back to today.
        pickRange(a, R.id.week_click);
        waitLoaded();

        assertEquals(daysAgo(7) + "至" + daysAgo(0), text(a, R.id.tx_Time));
        // 80 fixes make one polyline, with one start, one end and one stop marker.
        assertEquals(80, map.getPolylines().get(0).getPoints().size());
        assertEquals(1, markers(map, R.mipmap.map_car_start).size());
        assertEquals(1, markers(map, R.mipmap.map_car_end).size());
        Marker stop = markers(map, R.mipmap.map_stop).get(0);
        // A tap on the stop opens its window with the stop length, and after a second of looper
        // time its address is shown in tx_dizhi.
        map.getOnMarkerClickListener().onMarkerClick(stop);
        idle(1000);
        assertEquals("停留1小时8分钟", window(stop).get(0));
        assertEquals("[GPS]浙江省杭州市西湖区文三路478号", text(a, R.id.tx_dizhi));
        // The start marker has no point behind it: a tap leaves the shown address.
        map.getOnMarkerClickListener().onMarkerClick(markers(map, R.mipmap.map_car_start).get(0));
        assertEquals("[GPS]浙江省杭州市西湖区文三路478号", text(a, R.id.tx_dizhi));

        // The car marker starts at the first point; 2 s of playing must move it and switch the
        // button to the pause icon.
        Marker car = markers(map, R.mipmap.icon_car_nw).get(0);
        LatLng first = car.getPosition();
        a.findViewById(R.id.btn_Play).performClick();
        idle(2000);
        assertEquals(a.getString(R.string.pause_player_icon), text(a, R.id.btn_Play));
        assertNotEquals(first, car.getPosition());
        assertTrue(text(a, R.id.tx_mileage_speed).contains("平均时速"));

        // Pausing freezes the marker through 5 s of looper time.
        a.findViewById(R.id.btn_Play).performClick();
        LatLng paused = car.getPosition();
        idle(5000);
        assertEquals(paused, car.getPosition());
        assertEquals(a.getString(R.string.play_player_icon), text(a, R.id.btn_Play));

        // The rest of the way takes about 13 s at ×1 and 4 s at ×3.
        a.findViewById(R.id.btn_Speed).performClick();
        // Two presses step the speed to ×3, and 7 s is long enough at ×3 but too short at ×1, so
        // reaching the end shows the speed took effect.
        a.findViewById(R.id.btn_Speed).performClick();
        assertEquals(a.getString(R.string.speed3_player_icon), text(a, R.id.btn_Speed));
        a.findViewById(R.id.btn_Play).performClick();
        idle(7000);
        assertEquals(a.getString(R.string.play_player_icon), text(a, R.id.btn_Play));
        // At the end the button shows play again and the car marker is back at the first point.
        assertEquals(first, markers(map, R.mipmap.icon_car_nw).get(0).getPosition());
    }

    @Test
    public void stopListReturnsAStopOrAPointAndTheMapOpensIt() {
        RoutesActivity a = openReplay(RoutesActivity.class, "GT06-0101");
        AMap map = map(a);
        pickRange(a, R.id.week_click);
        waitLoaded();

        // The list button starts the stop and point screen for a result with request code 10004.
        a.findViewById(R.id.list_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10004, started.requestCode);
        LineStopCountActivity stops = focused(started.intent, LineStopCountActivity.class);
        waitLoaded();
        stops.findViewById(R.id.List_Stop).performClick();
        idle(0);
        // The stop list lives under Lin_Stop and shows only after the tab tap and a turn of the
        // looper.
        ListView stopList = find(stops.findViewById(R.id.Lin_Stop), ListView.class);
        assertTrue(stopList.isShown());
        assertEquals(1, stopList.getCount());
        // Picking a stop sets result code 10004; once it is returned, the map opens that stop's
        // window.
        stopList.performItemClick(null, 0, 0);
        assertEquals(10004, shadowOf(stops).getResultCode());
        returnTo(a, started.intent, stops);
        idle(1000);
        Marker stop = markers(map, R.mipmap.map_stop).get(0);
        assertEquals("停留1小时8分钟", window(stop).get(0));

        a.findViewById(R.id.list_btn).performClick();
        started = shadowOf(a).getNextStartedActivityForResult();
        LineStopCountActivity points = focused(started.intent, LineStopCountActivity.class);
        waitLoaded();
        // The point list has one row per fix, 80 like the polyline; row 30 is picked and comes
        // back with code 2002.
        ListView pointList = find(points.findViewById(R.id.Lin_Location), ListView.class);
        assertEquals(80, pointList.getCount());
        DateTrail chosen = (DateTrail) pointList.getItemAtPosition(30);
        pointList.performItemClick(null, 30, 30);
        assertEquals(2002, shadowOf(points).getResultCode());
        returnTo(a, started.intent, points);
        idle(1000);
        Marker shown = null;
        // The picked point's marker is the last one with a shown window other than the stop, whose
        // window may still be open.
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.isInfoWindowShown() && m != stop) {
                shown = m;
            }
        }
        assertEquals(chosen.getLatlng(), shown.getPosition());
        // The window's first line is the fix time and its second the battery level.
        assertEquals(chosen.getLoctime(), window(shown).get(0));
        assertEquals("电量：12%", window(shown).get(1));
    }

    @Test
    public void aRangeWithNoPointsSaysThereIsNothingToPlay() {
        RoutesActivity a = openReplay(RoutesActivity.class, "GT06-0101");
        a.findViewById(R.id.btn_ChoiceDate).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.custom_click).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -20);
        // Both ends are set to 20 days back, each through its date button's picker dialog and that
        // dialog's confirm.
        for (int id : new int[]{R.id.start_date, R.id.end_date}) {
            popup.findViewById(id).performClick();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class)
                    .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            dialogView("确定").performClick();
        }
        popup.findViewById(R.id.sure_btn).performClick();
        waitLoaded();

        // The label repeats the same day for both ends; with no fixes there are no markers at all,
        // and Play only shows a toast.
        assertEquals(daysAgo(20) + "至" + daysAgo(20), text(a, R.id.tx_Time));
        assertTrue(map(a).getMapScreenMarkers().isEmpty());
        a.findViewById(R.id.btn_Play).performClick();
        assertEquals("暂无轨迹播放！", ShadowToast.getTextOfLatestToast());
    }
}
