/*
 * Robolectric tests of the login flow: each test fills the username and password fields, clicks
 * the login button, then checks which activity is started next and what LoginUser holds
 * afterwards. The expected results depend on the accounts used: zhangwei has mobile 13800000001,
 * lina has none, and wangqiang signs in through the ERP screen.
 */
package com.norrevan.fengkongyihao.controllers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;

import components.LoginUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void accountAndPasswordOpenMainAndSaveTheLogin() {
        Intent next = logIn("zhangwei", "123456");

        // A successful login with a bound mobile number leads to MainActivity, and the username,
        // token and mobile are all stored in LoginUser.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zhangwei", LoginUser.getStr("uname"));
        assertFalse(LoginUser.getInstance().getMember_token().isEmpty());
        assertEquals("13800000001", LoginUser.getInstance().getMember_mobile());
        // Neither the password nor the server's password field is kept on the device as given.
        assertNotEquals("123456", LoginUser.getStr("pwd"));
        assertNotEquals(LoginUser.getInstance().getMember_passwd(), LoginUser.getStr("member_passwd"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.uname_input)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.pwd_input)).setText("wrong");
        login.findViewById(R.id.login_btn).performClick();

        // The toast text is read only after waitFor sees a toast, so the assertion never reads a
        // null latest toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login must start no activity and leave the token as an empty string.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", LoginUser.getInstance().getMember_token());
    }

    @Test
    public void accountWithoutMobileGoesToBindNumber() {
        Intent next = logIn("lina", "123456");

        // An account with no mobile number is routed to BindNumberActivity instead of
        // MainActivity.
        assertEquals(BindNumberActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void supervisorLoginOpensMainAsTypeOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_ERP).performClick();
        Intent erpIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ErpLoginActivity.class.getName(), erpIntent.getComponent().getClassName());

        // The ERP screen is built from the intent LoginActivity started, so it receives whatever
        // that intent carries.
        ErpLoginActivity erp = Robolectric.buildActivity(ErpLoginActivity.class, erpIntent).setup().get();
        ((EditText) erp.findViewById(R.id.uname_input)).setText("wangqiang");
        ((EditText) erp.findViewById(R.id.pwd_input)).setText("123456");
        erp.findViewById(R.id.login_btn).performClick();
        Intent next = nextStarted(erp);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A type of 1 is what marks a login made through the ERP screen.
        assertEquals(1, LoginUser.getInstance().getType());
    }
}
