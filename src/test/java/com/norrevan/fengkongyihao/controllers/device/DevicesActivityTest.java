/*
 * Tests the device list opened from home: filtering by type through a popup, paging with a
 * load-more footer, filtering by group, and searching. Rows are read with DeviceSteps.rows, which
 * leaves the footer out, so every count waited for is data rows only. Each flow ends on the intent
 * or detail screen that a tapped row opens.
 */
package com.norrevan.fengkongyihao.controllers.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DevicesActivityTest extends AppTestBase {

    /** Opens the device list from the home tab as zhangwei (group 杭州总部, 7 devices). */
    private DevicesActivity openDevices() {
        MainActivity main = openMain("zhangwei", "123456");
        Intent next = DeviceSteps.tapOnHome(main, R.id.car_Devices);
        return Robolectric.buildActivity(DevicesActivity.class, next).setup().windowFocusChanged(true).get();
    }

    @Test
    public void listFiltersByTypeAndATapOpensTheDetails() {
        DevicesActivity devices = openDevices();
        ListView list = devices.findViewById(R.id.list_view);
        // All seven of zhangwei's devices fit on one page.
        waitFor(() -> DeviceSteps.rows(list).size() == 7);

        devices.findViewById(R.id.btn_Screen).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Fails if no row of the popup's list contains 未绑定.
        DeviceSteps.pickInPopup(R.id.ListView, "未绑定");
        waitFor(() -> DeviceSteps.rows(list).size() == 2);
        assertEquals("未绑定", ((TextView) devices.findViewById(R.id.tx_shaixuan)).getText().toString());
        assertTrue(DeviceSteps.rows(list).get(0), DeviceSteps.rows(list).get(0).contains("GT06-0107"));

        // Clicks with the row view the list shows on screen, unlike rows, which builds fresh
        // views.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = nextStarted(devices);
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class, next).setup().windowFocusChanged(true).get();
        TextView name = details.findViewById(R.id.tx_device_name);
        waitFor(() -> "GT06-0107".equals(name.getText().toString()));
        assertEquals("170300107", ((TextView) details.findViewById(R.id.tx_device_id)).getText().toString());
        // An unbound device shows -- as its plate and offers the save button.
        assertEquals("--", ((TextView) details.findViewById(R.id.tx_device_car_plate)).getText().toString());
        assertTrue(details.findViewById(R.id.btn_save).isShown());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAGroupFilterStartsAgainFromTheFirstPage() {
        // Adds 33 devices for 40 in all: the first page shows 30 rows and the footer, and the next
        // load brings the other 10.
        server.addDevices("202", 33);
        DevicesActivity devices = openDevices();
        ListView list = devices.findViewById(R.id.list_view);
        waitFor(() -> DeviceSteps.rows(list).size() == 30);

        // Position 30 is past the last data row, so getView gives the footer.
        View footer = list.getAdapter().getView(30, null, list);
        assertEquals("加载更多", ((TextView) footer.findViewById(R.id.pull_to_refresh_loadmore_text)).getText().toString());
        footer.findViewById(R.id.main).performClick();
        waitFor(() -> DeviceSteps.rows(list).size() == 40);
        // Once all 40 are loaded, the footer is removed.
        assertEquals(0, list.getFooterViewsCount());

        devices.findViewById(R.id.btn_AllRrganizat).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView top = popup.getContentView().findViewById(R.id.groupsListView);
        // The group popup nests lists: the first top-level row holds its own groupsListView of
        // subgroups, built fresh here.
        ListView subs = top.getAdapter().getView(0, null, top).findViewById(R.id.groupsListView);
        subs.performItemClick(null, 1, 1);
        assertEquals("滨江分部", ((TextView) devices.findViewById(R.id.tx_groupName)).getText().toString());
        // Two rows and not 42, so the group filter replaces the list rather than adding to it.
        waitFor(() -> DeviceSteps.rows(list).size() == 2);
        assertTrue(DeviceSteps.rows(list).toString(), DeviceSteps.rows(list).get(0).contains("GT06-0104"));
    }

    @Test
    public void searchFindsADeviceByItsCarPlateAndOpensItsDetails() {
        DevicesActivity devices = openDevices();
        devices.findViewById(R.id.btn_DevicesSerch).performClick();
        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class, nextStarted(devices)).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.search_edit)).setText("浙A23456");
        search.findViewById(R.id.Btn_Search).performClick();
        ListView result = search.findViewById(R.id.search_result);
        waitFor(() -> DeviceSteps.rows(result).size() == 1);
        assertTrue(DeviceSteps.rows(result).get(0), DeviceSteps.rows(result).get(0).contains("GT06-0103"));

        // The plate 浙A23456 belongs to GT06-0103, so the details open with id 170300103.
        result.performItemClick(null, 0, 0);
        Intent next = nextStarted(search);
        assertEquals(DeviceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("170300103", next.getStringExtra("Device_id"));
    }
}
