/*
 * Opens the device test screen from home. One test checks that a number read by the scan screen
 * fills the field and opens that device's details. The other checks that an unknown number only
 * brings up the server's message.
 */
package com.norrevan.fengkongyihao.controllers.device;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.zxing.CommonScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DeviceTestActivityTest extends AppTestBase {

    private DeviceTestActivity openTest() {
        MainActivity main = openMain("zhangwei", "123456");
        // tapOnHome passes over what main started earlier, so next is the test screen.
        Intent next = DeviceSteps.tapOnHome(main, R.id.btn_test);
        return Robolectric.buildActivity(DeviceTestActivity.class, next).setup().get();
    }

    @Test
    public void aScannedNumberOpensThatDevicesDetails() throws Exception {
        DeviceTestActivity test = openTest();
        test.findViewById(R.id.btn_Scan).performClick();
        Intent scanIntent = nextStarted(test);
        // The permission is granted before the scan screen is built, so it is already in place
        // when that screen is set up.
        DeviceSteps.grantCamera();
        CommonScanActivity scan = Robolectric.buildActivity(CommonScanActivity.class, scanIntent).setup().get();
        // The code holds the device name, and the details below are opened by its id, 170300105.
        DeviceSteps.showQr("A5-0105");
        waitFor(scan::isFinishing);
        // The scan screen finishes with its result, which is handed to the test screen with the
        // intent that started the scan.
        DeviceSteps.returnResult(test, scanIntent, scan);
        assertEquals("A5-0105", ((EditText) test.findViewById(R.id.et_DeviceNumber)).getText().toString());

        test.findViewById(R.id.btn_save).performClick();
        Intent next = nextStarted(test);
        assertEquals(DeviceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("170300105", next.getStringExtra("Device_id"));
    }

    @Test
    public void anUnknownNumberShowsTheServersMessage() {
        DeviceTestActivity test = openTest();
        ((EditText) test.findViewById(R.id.et_DeviceNumber)).setText("NOPE-0000");
        test.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A null next start shows that the unknown number opened no screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(test).getNextStartedActivity());
    }
}
