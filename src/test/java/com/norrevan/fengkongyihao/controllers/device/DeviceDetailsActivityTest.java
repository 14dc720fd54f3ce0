/*
 * Opens the detail screen of a bound device straight from an intent and unbinds it through the
 * settings dialog. It then follows the save button through two screens to check that the device's
 * name reaches the number field. The save button stays hidden while the device has a car and shows
 * once it has none.
 */
package com.norrevan.fengkongyihao.controllers.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.binding.AddCarNumberActivity;
import com.norrevan.fengkongyihao.controllers.binding.TieCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DeviceDetailsActivityTest extends AppTestBase {

    @Test
    public void unbindLeavesTheDeviceWithoutACarAndBindOpensTheBindScreenWithIt() {
        logIn("zhangwei", "123456");
        // Only Device_id is passed and the screen loads the rest, which is why the test waits for
        // the plate.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class).putExtra("Device_id", "170300103");
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class, intent).setup().windowFocusChanged(true).get();
        TextView plate = details.findViewById(R.id.tx_device_car_plate);
        waitFor(() -> "浙A23456".equals(plate.getText().toString()));
        assertFalse(details.findViewById(R.id.btn_save).isShown());

        details.findViewById(R.id.btn_SetDevice).performClick();
        // Confirms the unbind in the dialog that the settings button opens.
        dialogView("解绑").performClick();
        waitFor(() -> "--".equals(plate.getText().toString()));
        assertEquals("--", ((TextView) details.findViewById(R.id.tx_device_install)).getText().toString());
        assertTrue(details.findViewById(R.id.btn_save).isShown());

        details.findViewById(R.id.btn_save).performClick();
        Intent tie = nextStarted(details);
        assertEquals(TieCarActivity.class.getName(), tie.getComponent().getClassName());
        TieCarActivity tieCar = Robolectric.buildActivity(TieCarActivity.class, tie).setup().get();
        // TieCarActivity starts the number screen as soon as it is set up, with no tap.
        Intent add = nextStarted(tieCar);
        assertEquals(AddCarNumberActivity.class.getName(), add.getComponent().getClassName());
        AddCarNumberActivity number = Robolectric.buildActivity(AddCarNumberActivity.class, add).setup().get();
        // The field gets the device's name and not its id 170300103.
        assertEquals("GT06-0103", ((EditText) number.findViewById(R.id.et_DeviceNumber)).getText().toString());
    }
}
