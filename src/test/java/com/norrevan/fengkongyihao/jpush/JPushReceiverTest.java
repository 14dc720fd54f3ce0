/*
 * Broadcasts pushes into the running app the way the JPush service delivers them and checks the
 * app's response. A message of type 1 signs the user out and resets the push alias and tags.
 * Opening a type 0 notification with a msgId shows that alarm's details.
 */
package com.norrevan.fengkongyihao.jpush;

import static com.norrevan.fengkongyihao.Screens.started;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.alarm.WarningDetailsActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.controllers.login.LoginActivity;

import components.LoginUser;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class JPushReceiverTest extends AppTestBase {

    /** A push as the JPush service broadcasts it to the app. */
    private static void push(String action, String extra) {
        Intent intent = new Intent(action);
        // Every category on an intent must be listed in a receiver's filter, so only a receiver
        // that names the app's package hears this.
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    @Test
    public void aTypeOneMessageLogsOut() {
        MainActivity main = openMain("zhangwei", "123456");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":1}");

        started(main, LoginActivity.class);
        assertEquals("", LoginUser.getInstance().getMember_token());
        // The stub JPushInterface keeps alias and tags in the "jpush" preferences, so reading them
        // shows what logout passed to setAliasAndTags.
        SharedPreferences jpush = RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE);
        // An empty string rather than null shows the alias was written as cleared, not left unset.
        assertEquals("", jpush.getString("alias", null));
        assertEquals(Collections.singleton("1"), jpush.getStringSet("tags", null));
    }

    @Test
    public void openingAnAlarmNotificationShowsThatAlarm() {
        MainActivity main = openMain("zhangwei", "123456");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msgId\":\"9003\",\"type\":0}");

        Intent next = started(main, WarningDetailsActivity.class);
        WarningDetailsActivity details = Robolectric.buildActivity(WarningDetailsActivity.class, next).setup().get();
        details.onWindowFocusChanged(true);
        TextView address = details.findViewById(R.id.WarningDetails_address);
        // The address is filled in after setup, so the test waits for any text before comparing
        // it.
        waitFor(() -> address.getText().length() > 0);
        assertEquals("报警位置：浙江省杭州市下城区延安路385号", address.getText().toString());
        assertEquals("低电量报警", ((TextView) details.findViewById(R.id.tx_AlarmType)).getText().toString());
    }
}
