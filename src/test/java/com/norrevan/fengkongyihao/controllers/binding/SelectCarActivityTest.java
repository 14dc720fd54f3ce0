/*
 * Tests the car list screen and provides helpers that the other binding tests reuse. openCarList
 * logs in, taps the home tab's car button, builds SelectCarActivity from the started intent and
 * waits for its first requests; list, rows, popup and tapRow then read and click what the screen
 * shows. One test narrows the list first through the group popup and then through the type filter
 * popup, checking counts and plates at each step. The paging test adds 30 cars to a group over
 * HTTP, refreshes, loads the next page through the footer, and checks that a filter reloads from
 * page one.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;

import components.LoginUser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SelectCarActivityTest extends AppTestBase {

    /** Logs in as zhangwei and opens the car list from the home tab's car button. */
    static SelectCarActivity openCarList() {
        MainActivity main = openMain("zhangwei", "123456");
        // The car button lives in the home fragment's view, so it is reached through the fragment
        // manager and not through the activity.
        main.getFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.btn_car).performClick();
        Intent next = nextStarted(main);
        SelectCarActivity cars = Robolectric.buildActivity(SelectCarActivity.class, next).setup().windowFocusChanged(true).get();
        // The screen loads its cars, groups and filter counts at once.
        waitForRequests();
        return cars;
    }

    static ListView list(SelectCarActivity cars) {
        return cars.findViewById(R.id.list_view);
    }

    /** The car rows shown, without the load-more footer. */
    static int rows(SelectCarActivity cars) {
        // Example: 30 car rows plus one footer give a count of 31 and a result of 30.
        return list(cars).getCount() - list(cars).getFooterViewsCount();
    }

    static PopupWindow popup() {
        // Popups are recorded by the application shadow, so this is whichever popup the last click
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row of a popup list (or nested list) whose text is the given text. */
    static void tapRow(ListView listView, String text) {
        // Only children that are currently laid out are searched, so the row must be on screen.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View row = listView.getChildAt(i);
            if (findByText(row, text) != null) {
                // The item position is the first visible position plus the child index, so a
                // scrolled list still reports the right item.
                listView.performItemClick(row, listView.getFirstVisiblePosition() + i, i);
                return;
            }
        }
        // Fails with the missing text instead of silently doing nothing.
        throw new AssertionError("no row " + text);
    }

    /** Adds cars to a group through the platform's cars/add, as another client of it would. */
    private void addCars(int n, String groupId) throws Exception {
        for (int i = 0; i < n; i++) {
            // Cars are created directly on the test server, bypassing the app, so the list sees
            // them only after a refresh.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/v1/cars/add").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Uses the logged-in member's token; the plates count up from 10000 after the prefix
            // and are URL-encoded for the form body.
            String body = "token=" + LoginUser.getInstance().getMember_token() + "&groupId=" + groupId + "&carNum="
                    + URLEncoder.encode("浙C" + (10000 + i), "UTF-8");
            c.getOutputStream().write(body.getBytes("UTF-8"));
            // Every add must succeed, or the paging counts below would be off.
            assertEquals(200, c.getResponseCode());
            c.disconnect();
        }
    }

    @Test
    public void browsesCarsByGroupAndType() {
        SelectCarActivity cars = openCarList();
        assertEquals("车辆列表", ((TextView) cars.findViewById(R.id.tx_title)).getText().toString());
        assertEquals(5, list(cars).getCount());

        cars.findViewById(R.id.btn_AllRrganizat).performClick();
        // Runs pending main-thread work so that the popup is showing before its content is read.
        shadowOf(Looper.getMainLooper()).idle();
        View groups = popup().getContentView();
        assertEquals("5", ((TextView) groups.findViewById(R.id.tx_allCount)).getText().toString());
        ListView top = groups.findViewById(R.id.groupsListView);
        // The first top-level group row holds its subgroups in a nested list with the same id, and
        // that nested list is tapped directly.
        View hz = top.getChildAt(0);
        assertNotNull(findByText(hz, "杭州总部"));
        tapRow((ListView) hz.findViewById(R.id.groupsListView), "西湖分部");
        // Picking a subgroup reloads the list with only that group's cars, two here.
        waitFor(() -> list(cars).getCount() == 2);
        assertEquals("西湖分部", ((TextView) cars.findViewById(R.id.tx_groupName)).getText().toString());
        assertNotNull(findByText(list(cars), "浙A12345"));
        assertNotNull(findByText(list(cars), "浙A23456"));

        cars.findViewById(R.id.btn_Screen).performClick();
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.ListView) != null);
        View types = popup().getContentView();
        // The type popup's total counts only the selected group's cars.
        assertEquals("2", ((TextView) types.findViewById(R.id.tx_allCount)).getText().toString());
        tapRow((ListView) types.findViewById(R.id.ListView), "静止");
        waitFor(() -> list(cars).getCount() == 1);
        assertEquals("静止", ((TextView) cars.findViewById(R.id.tx_shaixuan)).getText().toString());
        assertNotNull(findByText(list(cars), "浙A23456"));
        assertNull(findByText(list(cars), "浙A12345"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAFilterStartsAgainFromPageOne() throws Exception {
        SelectCarActivity cars = openCarList();
        addCars(30, "202");
        ((SwipeRefreshLayout) cars.findViewById(R.id.pull_to_refresh)).setRefreshing(true);
        cars.onRefresh();
        // The first page holds 30 rows and keeps the load-more footer, which signals that more
        // pages exist.
        waitFor(() -> rows(cars) == 30 && list(cars).getFooterViewsCount() == 1);
        // Scrolling to the last item lays out the footer so that findByText can reach it.
        list(cars).setSelection(list(cars).getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();

        ((View) findByText(list(cars), "加载更多").getParent()).performClick();
        waitFor(() -> rows(cars) == 35);
        // Once all 35 rows are loaded the footer is removed.
        assertEquals(0, list(cars).getFooterViewsCount());

        cars.findViewById(R.id.btn_Screen).performClick();
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.ListView) != null);
        tapRow((ListView) popup().getContentView().findViewById(R.id.ListView), "静止");
        // Waiting for fewer than 35 rows ensures that the filtered reload replaced the list
        // instead of appending to it.
        waitFor(() -> "静止".equals(((TextView) cars.findViewById(R.id.tx_shaixuan)).getText().toString()) && list(cars).getCount() < 35);
        // Only two rows remain, so the filter request started again at page one instead of
        // continuing from the loaded pages.
        assertEquals(2, rows(cars));
    }
}
