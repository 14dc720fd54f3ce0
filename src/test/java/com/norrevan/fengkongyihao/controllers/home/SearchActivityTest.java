/*
 * Tests search from the home tab: an empty query is refused, a name finds its car, the query is
 * kept as history, and a tapped result opens the live map on that car. openSearch starts a new
 * search screen from main each time. History is therefore checked on a second screen while the
 * first one still holds the results.
 */
package com.norrevan.fengkongyihao.controllers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.supervise.CarsMangerActivity;
import com.norrevan.fengkongyihao.models.DataCars;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends AppTestBase {

    private static SearchActivity openSearch(MainActivity main) {
        main.getFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.home_serbtn).performClick();
        return Robolectric.buildActivity(SearchActivity.class, nextStarted(main)).setup().get();
    }

    @Test
    public void homeSearchFindsACarKeepsTheQueryAndOpensTheCarOnTheMap() {
        MainActivity main = openMain("zhangwei", "123456");
        SearchActivity search = openSearch(main);
        search.findViewById(R.id.Btn_Search).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        ((android.widget.EditText) search.findViewById(R.id.search_edit)).setText("王建国");
        search.findViewById(R.id.Btn_Search).performClick();
        ListView results = search.findViewById(R.id.search_result);
        waitFor(() -> results.getAdapter().getCount() > 0);
        assertEquals(1, results.getAdapter().getCount());
        // Each result item is a DataCars, and its plate is checked.
        assertEquals("浙A12345", ((DataCars) results.getAdapter().getItem(0)).car_plate);
        // Advances the main looper half a second before the second screen opens, so work posted
        // after the results came in has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        SearchActivity again = openSearch(main);
        assertTrue(again.findViewById(R.id.history_part).isShown());
        assertNotNull(findByText(again.findViewById(R.id.historyResult), "王建国"));

        // The tap is made on the first search screen, whose results are still loaded.
        results.performItemClick(null, 0, 0);
        Intent map = nextStarted(search);
        assertEquals(CarsMangerActivity.class.getName(), map.getComponent().getClassName());
        ActivityController<CarsMangerActivity> controller = Robolectric.buildActivity(CarsMangerActivity.class, map).setup();
        // The map loads its cars once the window has focus, so focus is given before waiting for
        // the card.
        controller.windowFocusChanged(true);
        waitFor(() -> controller.get().binding.itemInfo.isShown());
        // The map carries the query into its search box and shows the card of the matching car.
        assertEquals("王建国", controller.get().binding.searchInput.getText().toString());
        assertNotNull(findByText(controller.get().binding.itemInfo, "浙A12345"));
    }
}
