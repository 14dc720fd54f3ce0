/*
 * Tests the main screen after login: the home tab's alarm badge and counts, tab switching, the
 * update notice, and logging out from settings. Each test logs in through openMain or logIn. The
 * home data lands in static fields of MainActivity, which the tests poll before asserting.
 */
package com.norrevan.fengkongyihao.controllers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.login.LoginActivity;

import components.LoginUser;

import java.time.Duration;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void homeShowsUnreadAlarmsAndStatisticsAndTabsSwitch() {
        MainActivity main = openMain("zhangwei", "123456");
        // Polled because these static fields are filled in after the screen is already up.
        waitFor(() -> MainActivity.statist != null && MainActivity.alarmsCount > 0);
        // Runs the main looper a second ahead, so work posted after the data arrived has run
        // before the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        TextView alarms = main.findViewById(R.id.tx_alarmsCount);
        assertTrue(alarms.isShown());
        // zhangwei's account has 3 unread alarms, 5 cars and 7 devices, the same seven that the
        // device list shows.
        assertEquals("3", alarms.getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.tx_carNum)).getText().toString());
        assertEquals("7", ((TextView) main.findViewById(R.id.tx_devNum)).getText().toString());

        ViewGroup settingsTab = main.findViewById(R.id.settings_btn);
        settingsTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.settings).isVisible());
        assertFalse(main.getFragmentManager().findFragmentById(R.id.home).isVisible());
        int selected = main.getResources().getColor(R.color.tab_have);
        // Child 1 of a tab is its label; the chosen tab's label takes tab_have and the others take
        // tab_no.
        assertEquals(selected, ((TextView) settingsTab.getChildAt(1)).getCurrentTextColor());
        ViewGroup homeTab = main.findViewById(R.id.home_btn);
        assertEquals(main.getResources().getColor(R.color.tab_no), ((TextView) homeTab.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void noUpdateNoticeWhenTheAppIsLatest() {
        MainActivity main = openMain("zhangwei", "123456");
        waitFor(() -> MainActivity.statist != null);

        // dialogView gives null when no shown view has the text, so this checks that no update
        // dialog appeared.
        assertNull(dialogView("马上升级"));
    }

    @Test
    public void updateNoticeShowsWhenANewerVersionIsPublished() {
        Intent next = logIn("zhangwei", "123456");
        // The update is published after login but before the main screen is built, so the check
        // the screen makes as it starts sees version 1.0.9.
        server.publishUpdate(2, "1.0.9");
        org.robolectric.Robolectric.buildActivity(MainActivity.class, next).setup();
        waitFor(() -> dialogView("马上升级") != null);

        assertNotNull(dialogView("检测到一个新的版本1.0.9"));
    }

    @Test
    public void logoutFromSettingsClearsTheLoginAndOpensLogin() {
        MainActivity main = openMain("zhangwei", "123456");
        main.getFragmentManager().findFragmentById(R.id.settings).getView().findViewById(R.id.logout_btn).performClick();
        dialogView("确定").performClick();

        // Checks with Screens.started that main started LoginActivity.
        com.norrevan.fengkongyihao.Screens.started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // After logout, both the token and the stored name read back as empty strings.
        assertEquals("", LoginUser.getInstance().getMember_token());
        assertEquals("", LoginUser.getStr("uname"));
        // The push alias is reset, so the group's alarms no longer reach this phone.
        assertEquals("", main.getSharedPreferences("jpush", android.content.Context.MODE_PRIVATE).getString("alias", null));
    }
}
