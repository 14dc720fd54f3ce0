/*
 * Replays the track for "A5-0102" in RoutesRActivity. It checks that all 42 points are drawn as
 * one line, as 42 point markers, and as one start and one end marker. It then steps through the
 * points with the left and right buttons, picks row 25 in WirelessLocationListActivity, and checks
 * that the map returns centred on point 25. All steps share one activity and map, so their order
 * matters.
 */
package com.norrevan.fengkongyihao.controllers.supervise.trajectory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.DateTrail;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class RoutesRActivityTest extends RouteScreens {

    @Test
    public void wirelessReplayDrawsTheWeekStepsThroughItAndTheListReturnsAPoint() {
        RoutesRActivity a = openReplay(RoutesRActivity.class, "A5-0102");
        AMap map = map(a);

        assertEquals("浙A12345 的轨迹 ", text(a, R.id.header_title));
        assertEquals("共计42条定位信息", text(a, R.id.tx_totalNum));
        assertEquals(42, map.getPolylines().get(0).getPoints().size());
        // The checks below index this list in the track's order: 0 is the first point and 41 the
        // last.
        List<Marker> points = markers(map, R.mipmap.map_car_dw);
        assertEquals(42, points.size());
        assertEquals(1, markers(map, R.mipmap.map_car_start).size());
        assertEquals(1, markers(map, R.mipmap.map_car_end).size());
        // A second on, the flip button is bright: the track has points to step through.
        idle(1000);
        assertEquals(250, a.findViewById(R.id.btn_Flip).getBackground().getAlpha());

        // Left from the first point goes round to the last; right comes back to the first.
        a.findViewById(R.id.btn_left).performClick();
        assertEquals(points.get(41).getPosition(), map.getCameraPosition().target);
        // Points 41 and 0 share a street address but differ in the bracketed source, so this line
        // proves the shown point changed.
        assertEquals("[GPS]浙江省杭州市西湖区文三路476号", text(a, R.id.tx_dizhi));
        a.findViewById(R.id.btn_right).performClick();
        assertEquals(points.get(0).getPosition(), map.getCameraPosition().target);
        assertEquals("[WIFI]浙江省杭州市西湖区文三路476号", text(a, R.id.tx_dizhi));
        idle(0);
        assertEquals("状态：静止", window(points.get(0)).get(1));
        // The start marker has no point behind it: a tap leaves the shown address.
        map.getOnMarkerClickListener().onMarkerClick(markers(map, R.mipmap.map_car_start).get(0));
        assertEquals("[WIFI]浙江省杭州市西湖区文三路476号", text(a, R.id.tx_dizhi));

        a.findViewById(R.id.list_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10003, started.requestCode);
        WirelessLocationListActivity list = focused(started.intent, WirelessLocationListActivity.class);
        ListView rows = list.findViewById(R.id.list_view);
        // Row 20 is the 21st and last row; clicking its main view grows the list to 41 rows,
        // twenty more.
        waitFor(() -> rows.getCount() == 21);
        rows.getAdapter().getView(20, null, rows).findViewById(R.id.main).performClick();
        waitFor(() -> rows.getCount() == 41);
        // Read before the click so its loctime can be matched with the info window afterwards.
        DateTrail chosen = (DateTrail) rows.getItemAtPosition(25);
        rows.performItemClick(null, 25, 25);
        // The list answers with 10003 as its result code, the same value as the request code, not
        // RESULT_OK.
        assertEquals(10003, shadowOf(list).getResultCode());
        returnTo(a, started.intent, list);
        idle(0);

        assertEquals(points.get(25).getPosition(), map.getCameraPosition().target);
        assertEquals(chosen.getLoctime(), window(points.get(25)).get(0));
    }
}
