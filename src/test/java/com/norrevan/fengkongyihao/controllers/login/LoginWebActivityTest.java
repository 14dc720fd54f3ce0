/*
 * Logs in, opens the scanner from the home screen and feeds it a QR payload through DeviceSteps.
 * The scanner's next screen must be the web-login confirmation, and confirming there must leave a
 * record on the test server for the scanned key.
 */
package com.norrevan.fengkongyihao.controllers.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.device.DeviceSteps;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.zxing.CommonScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginWebActivityTest extends AppTestBase {

    @Test
    public void aScannedConsoleCodeLogsTheWebConsoleIn() throws Exception {
        MainActivity main = openMain("zhangwei", "123456");
        Intent scanIntent = DeviceSteps.tapOnHome(main, R.id.btn_ScanLogin);
        // Camera permission is granted before the scanner is built, since the scanner is created
        // right after.
        DeviceSteps.grantCamera();
        CommonScanActivity scan = Robolectric.buildActivity(CommonScanActivity.class, scanIntent).setup().get();
        DeviceSteps.showQr("console-key-42");
        Intent next = nextStarted(scan);
        assertEquals(LoginWebActivity.class.getName(), next.getComponent().getClassName());

        LoginWebActivity web = Robolectric.buildActivity(LoginWebActivity.class, next).setup().get();
        web.findViewById(R.id.btn_LoginWeb).performClick();
        // The confirmation screen closes once the server has answered the request.
        waitFor(web::isFinishing);
        // The server's record for the scanned key must hold the value this login is expected to
        // produce.
        assertEquals("5001", server.webLogin("console-key-42"));
    }
}
