/*
 * Covers binding devices to cars, starting from the main screen's bind button. openTieCar empties
 * the main activity's queue of started intents before clicking, so that nextStarted returns the
 * bind screen's intent. addDevice goes through the add-number screen and the install-spot list,
 * and returns each result to its caller through DeviceSteps. One test picks an existing car, shows
 * that deleting its only device disables saving, binds two devices, and checks plate and spot on
 * each device's details screen. The other fills a new-car form field by field and checks how the
 * amount is shown, that the address reopens in its editor, and what the form returns.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.device.DeviceDetailsActivity;
import com.norrevan.fengkongyihao.controllers.device.DeviceSteps;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TieCarActivityTest extends AppTestBase {

    /** Opens the bind screen with the main screen's bind button. */
    private TieCarActivity openTieCar() {
        MainActivity main = openMain("zhangwei", "123456");
        // Login may have queued a permission screen; popping every pending start leaves the queue
        // empty, so the next intent is the bind screen's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission prompt
        }
        main.findViewById(R.id.TieCar_btn).performClick();
        return Robolectric.buildActivity(TieCarActivity.class, nextStarted(main)).setup().windowFocusChanged(true).get();
    }

    /** Adds a device by number with its install spot picked from the list. */
    private void addDevice(TieCarActivity tieCar, String number, String spot) {
        tieCar.findViewById(R.id.add_device).performClick();
        Intent addIntent = nextStarted(tieCar);
        AddCarNumberActivity add = Robolectric.buildActivity(AddCarNumberActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_DeviceNumber)).setText(number);
        add.findViewById(R.id.btn_SelectInstallatLocation).performClick();
        Intent spotIntent = nextStarted(add);
        SelectLocationActivity location = Robolectric.buildActivity(SelectLocationActivity.class, spotIntent).setup().get();
        DeviceSteps.tapRow((ListView) location.findViewById(R.id.list_view), spot);
        // The chosen spot must reach the add screen before the text check and the save that
        // follow.
        DeviceSteps.returnResult(add, spotIntent, location);
        assertEquals(spot, ((TextView) add.findViewById(R.id.tx_SelectInstallatLocation)).getText().toString());
        add.findViewById(R.id.btn_save).performClick();
        // Saving makes a request, so the add screen finishes only later.
        waitFor(add::isFinishing);
        // Hands the added device back to the bind screen, which lists it in its device list.
        DeviceSteps.returnResult(tieCar, addIntent, add);
    }

    /** The device's details screen, loaded. */
    private DeviceDetailsActivity details(String deviceId) {
        // The details screen is built directly from the device id, so the check does not depend on
        // navigation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class).putExtra("Device_id", deviceId);
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class, intent).setup().windowFocusChanged(true).get();
        // The id field equals the requested id only once the details have loaded.
        waitFor(() -> deviceId.equals(((TextView) details.findViewById(R.id.tx_device_id)).getText().toString()));
        return details;
    }

    @Test
    public void devicesAddedByNumberAreBoundToAnExistingCar() {
        TieCarActivity tieCar = openTieCar();
        tieCar.findViewById(R.id.add_CarList).performClick();
        Intent selectIntent = nextStarted(tieCar);
        SelectCarActivity select = Robolectric.buildActivity(SelectCarActivity.class, selectIntent).setup().windowFocusChanged(true).get();
        ListView cars = select.findViewById(R.id.list_view);
        // The car list fills after a request, so the rows are polled until the target plate
        // appears.
        waitFor(() -> DeviceSteps.rows(cars).toString().contains("浙A45678"));
        DeviceSteps.tapRow(cars, "浙A45678");
        DeviceSteps.returnResult(tieCar, selectIntent, select);
        assertEquals("浙A45678", ((TextView) tieCar.findViewById(R.id.tx_carNum)).getText().toString());

        // With its only device deleted the car can't be saved.
        addDevice(tieCar, "GT06-0107", "后备箱");
        ListView devices = tieCar.findViewById(R.id.list_view);
        ((ViewGroup) devices.getAdapter().getView(0, null, devices)).getChildAt(3).performClick();
        dialogView("确定").performClick();
        // With no devices left, the save button is disabled.
        assertFalse(tieCar.findViewById(R.id.save).isEnabled());

        // The same number is added again after its deletion, so a removed device can be re-added.
        addDevice(tieCar, "GT06-0107", "后备箱");
        addDevice(tieCar, "A5-0108", "底盘");
        assertEquals(2, DeviceSteps.rows((ListView) tieCar.findViewById(R.id.list_view)).size());
        tieCar.findViewById(R.id.save).performClick();
        waitFor(tieCar::isFinishing);
        // The toast is read after the screen finishes, which confirms that the bind request
        // succeeded.
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());

        // Each bound device's details must show the picked plate and the install spot chosen for
        // that device.
        DeviceDetailsActivity first = details("170300107");
        assertEquals("浙A45678", ((TextView) first.findViewById(R.id.tx_device_car_plate)).getText().toString());
        assertEquals("后备箱", ((TextView) first.findViewById(R.id.tx_device_install)).getText().toString());
        DeviceDetailsActivity second = details("170300108");
        assertEquals("浙A45678", ((TextView) second.findViewById(R.id.tx_device_car_plate)).getText().toString());
        assertEquals("底盘", ((TextView) second.findViewById(R.id.tx_device_install)).getText().toString());
    }

    /** Fills one field of the new-car form through its editor screen. */
    private void edit(NewAddCarActivity form, int buttonId, String text) {
        // Every form field opens the same InsertDateActivity editor, and its result carries the
        // typed text back to the form.
        form.findViewById(buttonId).performClick();
        Intent editIntent = nextStarted(form);
        InsertDateActivity editor = Robolectric.buildActivity(InsertDateActivity.class, editIntent).setup().get();
        ((EditText) editor.findViewById(R.id.et_date)).setText(text);
        editor.findViewById(R.id.btn_save).performClick();
        DeviceSteps.returnResult(form, editIntent, editor);
    }

    @Test
    public void aNewCarIsAddedWithThePlainAmountAndItsAddressReopensInTheEditor() throws Exception {
        TieCarActivity tieCar = openTieCar();
        tieCar.findViewById(R.id.add_NewCar).performClick();
        Intent formIntent = nextStarted(tieCar);
        // The bind screen passes group 201 to the new-car form in the "groupId" extra.
        assertEquals("201", formIntent.getStringExtra("groupId"));
        NewAddCarActivity form = Robolectric.buildActivity(NewAddCarActivity.class, formIntent).setup().get();
        edit(form, R.id.btn_CarNumber, "浙A99999");
        edit(form, R.id.btn_CarOwnerName, "王五");
        edit(form, R.id.btn_address, "杭州市西湖区");
        edit(form, R.id.btn_MortgageAmount, "5000");
        // Entered as 5000, the amount is displayed with a currency sign in front.
        assertEquals("￥5000", ((TextView) form.findViewById(R.id.tx_MortgageAmount)).getText().toString());

        form.findViewById(R.id.btn_address).performClick();
        // Reopening the address editor passes the saved address in the "date" extra, so the editor
        // starts with it.
        assertEquals("杭州市西湖区", nextStarted(form).getStringExtra("date"));

        form.findViewById(R.id.btn_AddCar).performClick();
        waitFor(form::isFinishing);
        // The form returns the car as a JSON string in "carDetails", and its amount is the plain
        // number without the sign.
        JSONObject car = new JSONObject(shadowOf(form).getResultIntent().getStringExtra("carDetails"));
        assertEquals("5000", car.getString("car_owner_money"));
        assertEquals("杭州市西湖区", car.getString("car_owner_address"));
        // Returning that result fills the bind screen's plate and its owner line.
        DeviceSteps.returnResult(tieCar, formIntent, form);
        assertEquals("浙A99999", ((TextView) tieCar.findViewById(R.id.tx_carNum)).getText().toString());
        assertEquals("车主：王五", ((TextView) tieCar.findViewById(R.id.tx_carOwner)).getText().toString());
    }
}
