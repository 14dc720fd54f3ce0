/*
 * Checks the search screen opened from the car list's search button. Submitting an empty box only
 * shows a toast asking for a keyword. Searching by an owner's name fills the result list with that
 * owner's single car, and tapping the row starts CarDetailActivity with the car's id in the
 * "car_id" extra.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchCarActivityTest extends AppTestBase {

    @Test
    public void searchesByOwnerAndOpensTheCarAndAnEmptySearchAsksForAKeyword() {
        SelectCarActivity cars = SelectCarActivityTest.openCarList();
        cars.findViewById(R.id.btn_SearchCar).performClick();
        SearchCarActivity search = Robolectric.buildActivity(SearchCarActivity.class, nextStarted(cars)).setup().get();
        EditText edit = search.findViewById(R.id.search_edit);
        ListView result = search.findViewById(R.id.search_result);

        // The editor action is fired directly, as the keyboard's search key would fire it, before
        // any text is typed.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字进行搜索！", ShadowToast.getTextOfLatestToast());

        edit.setText("刘芳");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results arrive after a request, so the count is polled instead of being read at once.
        waitFor(() -> result.getCount() == 1);
        assertNotNull(findByText(result, "浙A23456"));

        SelectCarActivityTest.tapRow(result, "浙A23456");
        Intent detail = nextStarted(search);
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id is read as a string extra, so an id passed as a number would fail this check.
        assertEquals("7002", detail.getStringExtra("car_id"));
    }
}
