/*
 * Logs in as a supervisor and opens the organisation list from the home fragment, then searches
 * it, refreshes it and picks a company, checking the company and group ids written into LoginUser.
 * openList logs in only on its first call within a test and keeps the main screen in a field, so a
 * later call reopens the list from the same session.
 */
package com.norrevan.fengkongyihao.controllers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;

import components.LoginUser;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Switch organisation: a supervisor picks one of the stored companies from the home tab. */
public class OrganizatListActivityTest extends AppTestBase {

    /**
     * Null at the start of each test, because JUnit creates a new test instance for every test
     * method.
     */
    private MainActivity main;

    private OrganizatListActivity openList() {
        if (main == null) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.btn_ERP).performClick();
            ErpLoginActivity erp = Robolectric.buildActivity(ErpLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
            ((EditText) erp.findViewById(R.id.uname_input)).setText("wangqiang");
            ((EditText) erp.findViewById(R.id.pwd_input)).setText("123456");
            erp.findViewById(R.id.login_btn).performClick();
            main = Robolectric.buildActivity(MainActivity.class, nextStarted(erp)).setup().get();
        }
        // The login left started activities in the queue; clearing them makes the next pop the
        // list screen.
        shadowOf(main).clearNextStartedActivities();
        main.getFragmentManager().findFragmentById(R.id.home).getView().findViewById(R.id.btn_change_organizat).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrganizatListActivity.class.getName(), next.getComponent().getClassName());
        OrganizatListActivity list = Robolectric.buildActivity(OrganizatListActivity.class, next).setup().get();
        // The condition is already true, so waitFor serves only for whatever progress it makes
        // before it returns; the rows are read after it.
        waitFor(() -> true);
        return list;
    }

    private static ListView rows(OrganizatListActivity a) {
        return a.findViewById(R.id.list_view);
    }

    private static String row(ListView lv, int i) {
        // Builds a fresh view for row i from the adapter and reads its first child, so the row
        // layout must be a ViewGroup whose child 0 is a TextView.
        return ((TextView) ((ViewGroup) lv.getAdapter().getView(i, null, lv)).getChildAt(0)).getText().toString();
    }

    private static void search(OrganizatListActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.search_edit)).setText(keyword);
        a.findViewById(R.id.Btn_Search).performClick();
        waitFor(() -> true);
    }

    @Test
    public void supervisorSearchesAndSwitchesToAnotherCompany() {
        OrganizatListActivity a = openList();
        ListView lv = rows(a);
        // The supervisor has two stored companies, and both are listed before any search.
        assertEquals(2, lv.getCount());

        search(a, "宁波");
        assertEquals(1, lv.getCount());
        assertTrue(row(lv, 0).startsWith("宁波安达融资租赁"));
        lv.performItemClick(null, 0, 0);
        waitFor(a::isFinishing);

        // Choosing a row writes that company's id and group id into the session and closes the
        // list.
        assertEquals("1002", LoginUser.getInstance().getMember_company_id());
        assertEquals("301", LoginUser.getInstance().getMember_group_id());
        // A reopened list shows both companies again, so the earlier search is not kept.
        assertEquals(2, rows(openList()).getCount());
    }

    @Test
    public void aNewSearchLooksInEveryCompanyAndAPullShowsThemAllAgain() {
        OrganizatListActivity a = openList();
        ListView lv = rows(a);
        search(a, "宁波");
        // The second search looks through every company, not only within the first search's single
        // result; otherwise it would find nothing.
        search(a, "杭州");
        assertEquals(1, lv.getCount());
        assertTrue(row(lv, 0).startsWith("杭州融信汽车金融"));

        // What the SwipeRefreshLayout calls once a pull settles (its settle animation needs drawn frames).
        a.onRefresh();
        waitFor(() -> true);
        // After the refresh the full list of two is back.
        assertEquals(2, lv.getCount());
        // In the full list, row 1 is the company the first test reached by search, so the same
        // company id results.
        lv.performItemClick(null, 1, 1);
        waitFor(a::isFinishing);
        assertEquals("1002", LoginUser.getInstance().getMember_company_id());
    }
}
