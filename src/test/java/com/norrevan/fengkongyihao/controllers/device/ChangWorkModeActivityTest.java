/*
 * Tests the work-mode screen of a wireless device. Each test opens a settings page from that
 * screen, changes values, hands the page's result back by hand, then saves and checks what the
 * device keeps. The intents are kept in fields because a result can only be delivered with the
 * intent that started the page. changeIntent is the work-mode screen started from the map, and
 * settingsIntent is the page started from the work-mode screen.
 */
package com.norrevan.fengkongyihao.controllers.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TimePicker;

import com.norrevan.fengkongyihao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChangWorkModeActivityTest extends CarCardTestBase {

    /**
     * Set by openWorkMode; loadWorkMode builds the screen from it again, and the week test returns
     * the saved result to the map with it.
     */
    private Intent changeIntent;
    /**
     * Set by openSettings and read by returnTo, so each returnTo has to follow the openSettings
     * call for the same page.
     */
    private Intent settingsIntent;

    /** Opens the work mode of a wireless device from its sheet on the car card. */
    private ChangWorkModeActivity openWorkMode(String deviceName) {
        openDeviceSheet(deviceName).findViewById(R.id.btn_WorkMode).performClick();
        // The screen is started for a result, so the request code is checked as well as the class.
        IntentForResult started = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(ChangWorkModeActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2003, started.requestCode);
        changeIntent = started.intent;
        return loadWorkMode();
    }

    private ChangWorkModeActivity loadWorkMode() {
        ChangWorkModeActivity change = Robolectric.buildActivity(ChangWorkModeActivity.class, changeIntent).setup().windowFocusChanged(true).get();
        // Holds until the screen's spinner closes, so the texts read next show the device's stored
        // settings.
        waitForLoaded();
        return change;
    }

    /** Opens the settings page the button starts and returns it. */
    private <T extends Activity> T openSettings(Activity from, int button, Class<T> page, int requestCode) {
        from.findViewById(button).performClick();
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(page.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        settingsIntent = started.intent;
        return Robolectric.buildActivity(page, started.intent).setup().get();
    }

    /** Turns the time picker the tapped view opens and confirms it; minuteSlot counts quarter hours. */
    private static void pickTime(Activity page, int view, int hour, int minuteSlot) {
        page.findViewById(view).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        TimePicker time = picker.findViewById(R.id.timePicker);
        time.setHour(hour);
        // The minute is given as a slot number: hour 7 with slot 2 shows as 07:30, and the tests
        // below get 12:15 from slot 1 and 18:45 from slot 3.
        time.setMinute(minuteSlot);
        picker.findViewById(R.id.sure_btn).performClick();
    }

    /** Hands the page's result back to the screen that started it, as the system does. */
    private void returnTo(Activity caller, Activity page) {
        assertTrue(page.isFinishing());
        // Robolectric does not pass results between activities built on their own, so without this
        // call the work-mode screen never sees the page's choice.
        shadowOf(caller).receiveResult(settingsIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    private void save(ChangWorkModeActivity change) {
        change.findViewById(R.id.btn_Sure).performClick();
        // Saving asks for confirmation first, and the confirmation is found by its button text.
        dialogView("确定").performClick();
        waitFor(change::isFinishing);
        assertEquals(2001, shadowOf(change).getResultCode());
        assertEquals("设置成功，请等待生效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWeekPlanIsSavedAndTheDeviceDetailShowsWeekMode() {
        openMap("zhangwei");
        ChangWorkModeActivity change = openWorkMode("A5-0102");
        assertEquals("每天定位2次： 08:00 20:00", text(change.getWindow().getDecorView(), R.id.tx_AlarmClock));
        assertEquals("定位：09:00 周一 周三 周五", text(change.getWindow().getDecorView(), R.id.tx_Week));

        // Tapping CT_Week chooses week mode; the device details at the end of the test show that
        // choice as 星期模式.
        change.findViewById(R.id.CT_Week).performClick();
        WeekModeActivity week = openSettings(change, R.id.btn_Week, WeekModeActivity.class, 1002);
        assertEquals("09:00", text(week.getWindow().getDecorView(), R.id.tx_SelectTime));
        // The page starts from the saved plan of 09:00 on 周一 周三 周五. Tapping Re_Week1 drops 周一 and
        // tapping Re_Week7 adds 周日, giving 周三 周五 周日 once the result is back.
        week.findViewById(R.id.Re_Week1).performClick();
        week.findViewById(R.id.Re_Week7).performClick();
        pickTime(week, R.id.CT_WeekClock, 7, 2);
        assertEquals("07:30", text(week.getWindow().getDecorView(), R.id.tx_SelectTime));
        week.findViewById(R.id.btn_Sure).performClick();
        returnTo(change, week);
        assertEquals("定位：07:30 周三 周五 周日", text(change.getWindow().getDecorView(), R.id.tx_Week));

        save(change);
        // The map also started the work-mode screen for a result, so 2001 is handed back to it
        // with changeIntent before the sheet is opened again.
        shadowOf(map).receiveResult(changeIntent, 2001, null);
        waitForLoaded();
        openDeviceSheet("A5-0102").findViewById(R.id.btn_DeviceDetails).performClick();
        Intent details = nextStarted(map);
        DeviceDetailsActivity detail = Robolectric.buildActivity(DeviceDetailsActivity.class, details).setup().windowFocusChanged(true).get();
        // The detail screen loads the mode on its own, so the test waits for the text instead of
        // reading it once.
        waitFor(() -> "星期模式".equals(text(detail.getWindow().getDecorView(), R.id.tx_model_current_work)));
    }

    @Test
    public void alarmClockTimesChosenOnTheirPageAreWhatTheDeviceKeeps() {
        openMap("zhangwei");
        ChangWorkModeActivity change = openWorkMode("A5-0105");
        change.findViewById(R.id.CT_AlarmClock).performClick();
        AlarmClockActivity clock = openSettings(change, R.id.btn_AlarmClock, AlarmClockActivity.class, 1001);
        // The page starts from the device's saved count of two times.
        assertEquals("2", text(clock.getWindow().getDecorView(), R.id.tx_LocationTimes));

        clock.findViewById(R.id.CT_AlarmClock).performClick();
        AlertDialog counts = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 is the third entry; it sets the count to 3 and adds a third time row that
        // starts at 00:00.
        counts.getListView().performItemClick(null, 2, 2);
        assertEquals("3", text(clock.getWindow().getDecorView(), R.id.tx_LocationTimes));
        assertEquals("00:00", text(clock.getWindow().getDecorView(), R.id.tx_AlarmClock3));
        pickTime(clock, R.id.Re_AlarmClock1, 6, 0);
        pickTime(clock, R.id.Re_AlarmClock2, 12, 1);
        pickTime(clock, R.id.Re_AlarmClock3, 18, 3);
        clock.findViewById(R.id.btn_Sure).performClick();
        returnTo(change, clock);
        // Right after the return, the text has no space after the colon. The screen reloaded below
        // has one, so each assertion matches its own form.
        assertEquals("每天定位3次：06:00 12:15 18:45", text(change.getWindow().getDecorView(), R.id.tx_AlarmClock));

        save(change);
        // Building the screen again from the same intent reloads the settings, so this shows what
        // was stored and not what the page handed back.
        ChangWorkModeActivity again = loadWorkMode();
        assertEquals("每天定位3次： 06:00 12:15 18:45", text(again.getWindow().getDecorView(), R.id.tx_AlarmClock));
    }
}
