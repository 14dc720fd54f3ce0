/*
 * Tests the command console reached from a device's sheet: sending a command, watching it
 * complete, and cancelling one that waits. Time moves on two sides. server.passTime moves the test
 * server's clock, and idling the main looper runs the console's timed reloads. row builds a fresh
 * view for a position, so each check reads the adapter's current data.
 */
package com.norrevan.fengkongyihao.controllers.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.finals.Devices;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class InstructionsActivityTest extends CarCardTestBase {

    private InstructionsActivity openConsole(String deviceName) {
        Intent next = tapInSheet(openDeviceSheet(deviceName), R.id.btn_Instructions);
        assertEquals(InstructionsActivity.class.getName(), next.getComponent().getClassName());
        InstructionsActivity console = Robolectric.buildActivity(InstructionsActivity.class, next).setup().windowFocusChanged(true).get();
        waitForLoaded();
        return console;
    }

    private static View row(InstructionsActivity console, int i) {
        // Built from the adapter with the list as parent, so it reflects the data at the moment of
        // the call even if the list has not redrawn.
        return console.instructionsAdapter.getView(i, null, (ListView) console.findViewById(R.id.lv_instruct));
    }

    @Test
    public void aSentCommandWaitsAndTheListShowsItDoneOnItsOwnRefresh() {
        openMap("zhangwei");
        InstructionsActivity console = openConsole("GT06-0101");
        assertEquals("设备：GT06有线  GT06-0101", text(console.getWindow().getDecorView(), R.id.tx_deviceName));

        console.findViewById(R.id.Btn_ZhiXing).performClick();
        // Executing with no command chosen only shows this toast and sends nothing.
        assertEquals("请选择指令！", ShadowToast.getTextOfLatestToast());

        console.findViewById(R.id.btn_chongqi).performClick();
        assertEquals("#设备重启", text(console.getWindow().getDecorView(), R.id.tx_XuanzeName));
        console.findViewById(R.id.Btn_ZhiXing).performClick();
        waitFor(() -> console.instructionsAdapter.getCount() == 1);
        View pending = row(console, 0);
        assertEquals("重启设备", text(pending, R.id.txCmdType));
        assertEquals("准备执行", text(pending, R.id.txType1));
        // Unlike the wireless device's waiting command in the next test, this one offers no
        // cancel.
        assertFalse(pending.findViewById(R.id.LinCheXiao).getVisibility() == View.VISIBLE);
        // After sending, the chosen command goes back to the prompt text.
        assertEquals("#选择指令", text(console.getWindow().getDecorView(), R.id.tx_XuanzeName));

        // The wired device runs it 3 s later; the screen looks again 5 s after its last load.
        server.passTime(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> "执行成功".equals(text(row(console, 0), R.id.txType2)));
        // Still one row: the reload updates the command in place rather than adding it again.
        assertEquals(1, console.instructionsAdapter.getCount());

        // Nothing is pending, so the screen stops looking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aWaitingCommandOfAWirelessDeviceCanBeCancelledAndNeverRuns() {
        openMap("zhangwei");
        // Opening tracking from the car card leaves a command until the device's next fix.
        boolean[] sent = {false};
        // The command is sent through Devices directly; the one-element array gives the callback a
        // flag it can set from inside the lambda.
        Devices.getInstance(false).set_track("170300102", 1, 10, data -> sent[0] = true);
        waitFor(() -> sent[0]);
        InstructionsActivity console = openConsole("A5-0102");

        View pending = row(console, 0);
        assertEquals("开启追踪模式", text(pending, R.id.txCmdType));
        // The status ends with 后执行 rather than showing 准备执行 as the wired command did.
        assertTrue(text(pending, R.id.txType1).endsWith("后执行"));
        pending.findViewById(R.id.LinCheXiao).performClick();
        dialogView("确认撤销").performClick();
        waitFor(() -> "撤销成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "撤销".equals(text(row(console, 0), R.id.txType2)));

        // The next fix comes and goes; pulled again, the list still shows it cancelled.
        server.passTime(4 * 3600);
        // Calls the console's refresh directly, so the list is loaded again from the server.
        console.onRefresh();
        waitForLoaded();
        waitFor(() -> console.instructionsAdapter.getCount() == 1);
        assertEquals("撤销", text(row(console, 0), R.id.txType2));
        assertFalse(row(console, 0).findViewById(R.id.LinCheXiao).getVisibility() == View.VISIBLE);
    }
}
