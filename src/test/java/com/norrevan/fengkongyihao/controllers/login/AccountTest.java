/*
 * Drives the account screens end to end under Robolectric against the test server that AppTestBase
 * supplies: activating an account, resetting a forgotten password, binding a phone after a login
 * that has no mobile, and changing the password from the settings fragment. Each phone flow passes
 * through a code screen (codeStep) and then a password screen (passwordTwice), and every step is
 * fed the Intent that the screen before it started. codeStep reads the code the server recorded,
 * so the send request must reach the server before that read. The @Before hook resets a static tap
 * timestamp so that taps across tests are not dropped, and results are checked through started
 * Intents, toasts and the LoginUser singleton.
 */
package com.norrevan.fengkongyihao.controllers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;

import components.LoginUser;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Activate an account, forgot password, bind a phone and change password. */
public class AccountTest extends AppTestBase {

    @Before
    public void forgetLastTaps() throws Exception {
        // The code screens drop a tap within a second of the last one, kept in a static.
        for (Class<?> c : new Class<?>[]{ActivateAccountActivity.class, ForgetPasswordActivity.class, BindNumberActivity.class}) {
            // getDeclaredField looks only at the class itself, so each listed screen must declare
            // its own lastClickTime; if one does not, the hook throws NoSuchFieldException and
            // every test fails.
            Field f = c.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            // A null target works because the field is static; zero puts the last tap far in the
            // past, so the next tap passes the one-second check.
            f.set(null, 0L);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // The wait ends once any toast has been shown, and the text returned is that of the newest
        // toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the phone, asks for a code, types the code the server sent and goes on. */
    private Intent codeStep(Class<? extends Activity> screen, Intent intent, String mobile, int type) {
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        type(a, R.id.et_phoneNubmer, mobile);
        a.findViewById(R.id.btn_sendcode).performClick();
        assertEquals("已发送验证码，请注意查收！", toast());
        // The code is taken from the server's record for this mobile and type, so the send tap
        // above must already have been handled; the tests pass type 1 for activation, 2 for a
        // forgotten password and 4 for binding.
        type(a, R.id.et_VerificationCode, server.lastCode(mobile, type));
        a.findViewById(R.id.btn_next).performClick();
        // The Intent the code screen started carries what the following password screen needs, so
        // callers build that screen from it.
        return nextStarted(a);
    }

    /**
     * Builds a password screen from the previous step's Intent, types the same password into both
     * fields and submits; it returns the activity because each caller checks a different outcome
     * (a started screen or the screen finishing).
     */
    private static Activity passwordTwice(Class<? extends Activity> screen, Intent intent, String pwd) {
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        type(a, R.id.et_password, pwd);
        type(a, R.id.et_surePassWord, pwd);
        a.findViewById(R.id.Btn_setPasswordNext).performClick();
        return a;
    }

    @Test
    public void activateAccountSetsThePasswordAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_activate_account).performClick();
        // The activation screen is opened from the login screen, so its Intent is the one the
        // login screen started.
        Intent activate = shadowOf(login).getNextStartedActivity();
        Intent set = codeStep(ActivateAccountActivity.class, activate, "13800000004", 1);
        assertEquals("13800000004", set.getStringExtra("mobile"));

        Activity setPwd = passwordTwice(SetPasswordActivity.class, set, "abcdef");
        Intent next = nextStarted(setPwd);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Finishing activation also closes the login screen that began the chain.
        assertTrue(login.isFinishing());
        assertEquals("13800000004", LoginUser.getInstance().getMember_mobile());
        // A non-empty token shows the server accepted the new password and the session was stored.
        assertFalse(LoginUser.getInstance().getMember_token().isEmpty());
    }

    @Test
    public void codeScreenRefusesAnEmptyPhoneAndCountsDownAfterSending() throws Exception {
        ActivateAccountActivity a = Robolectric.buildActivity(ActivateAccountActivity.class).setup().get();
        a.findViewById(R.id.btn_sendcode).performClick();
        // The empty-phone refusal shows its toast during the click itself, so it is read without
        // waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // The first tap just set the static timestamp; without clearing it again, the second tap
        // within a second would be ignored.
        forgetLastTaps();
        type(a, R.id.et_phoneNubmer, "13800000004");
        a.findViewById(R.id.btn_sendcode).performClick();
        TextView send = a.findViewById(R.id.btn_sendcode);
        // The label first reads 59 seconds once the send has gone through, and the button stays
        // disabled while it counts down.
        waitFor(() -> send.getText().toString().equals("59秒后重发"));
        assertFalse(send.isEnabled());
        // Moving the main looper 61 seconds ahead runs past the whole countdown, after which the
        // label and the enabled state return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        // The screen is built directly with the extras the code step would pass, because the
        // mismatch is refused before any request and this test needs no code step.
        Intent set = new Intent().putExtra("mobile", "13800000004").putExtra("code", "1");
        Activity a = Robolectric.buildActivity(SetPasswordActivity.class, set).setup().get();
        type(a, R.id.et_password, "abcdef");
        type(a, R.id.et_surePassWord, "abcdeg");
        a.findViewById(R.id.Btn_setPasswordNext).performClick();

        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // The refusal only shows a toast; no screen is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_forget_password).performClick();
        Intent forget = shadowOf(login).getNextStartedActivity();
        Intent reset = codeStep(ForgetPasswordActivity.class, forget, "13800000001", 2);

        Activity resetPwd = passwordTwice(ResetPasswordActivity.class, reset, "newpass1");
        // The reset screen finishes only after the server accepts, and the success toast is then
        // the latest one.
        waitFor(resetPwd::isFinishing);
        assertEquals("重置密码成功！", ShadowToast.getTextOfLatestToast());
        // The earlier code screen is reached through its static instance field and must be
        // finishing as well once the reset succeeds.
        assertTrue(ForgetPasswordActivity.instance.isFinishing());

        // Logging in with the new password reaches main, which shows the server stored it.
        assertEquals(MainActivity.class.getName(), logIn("zhangwei", "newpass1").getComponent().getClassName());
    }

    @Test
    public void bindAPhoneSetsAPasswordAndShowsTheNumberThenMain() {
        // For an account without a mobile, logIn returns the bind screen's Intent, which serves
        // directly as the code step's starting Intent.
        Intent bind = logIn("lina", "123456");
        Intent reset = codeStep(BindNumberActivity.class, bind, "13800000002", 4);

        Activity oldReset = passwordTwice(OldResetActivity.class, reset, "linapass");
        Intent success = nextStarted(oldReset);
        BindSuccessActivity done = Robolectric.buildActivity(BindSuccessActivity.class, success).setup().get();
        // The success screen builds this sentence from the number passed in its Intent.
        assertEquals("手机号码13800000002，以后可以使用手机号码",
                ((TextView) done.findViewById(R.id.tx_phoneNumber)).getText().toString());
        done.findViewById(R.id.Btn_Sure).performClick();
        Intent next = nextStarted(done);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The bound number now works as a login name together with the password set during
        // binding.
        assertEquals(MainActivity.class.getName(), logIn("13800000002", "linapass").getComponent().getClassName());
    }

    /**
     * Logs in and taps the change button in the settings fragment, then builds the change screen
     * from the Intent that tap started.
     */
    private ChangePasswordActivity openChangePassword() {
        MainActivity main = openMain("zhangwei", "123456");
        // Opening main may already have queued started activities; clearing them makes the next
        // pop the change screen.
        shadowOf(main).clearNextStartedActivities();
        main.getFragmentManager().findFragmentById(R.id.settings).getView().findViewById(R.id.change_btn).performClick();
        return Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void changePassword(ChangePasswordActivity a, String old, String pwd) {
        type(a, R.id.et_oldPassWord, old);
        type(a, R.id.et_newPassWord, pwd);
        type(a, R.id.et_surePassWord, pwd);
        a.findViewById(R.id.btn_submitChange).performClick();
    }

    @Test
    public void changePasswordFromSettingsReplacesTheOldOne() {
        ChangePasswordActivity a = openChangePassword();
        changePassword(a, "123456", "654321");
        // The screen finishes only after the server accepts the change.
        waitFor(a::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());

        assertEquals(MainActivity.class.getName(), logIn("zhangwei", "654321").getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.uname_input, "zhangwei");
        type(login, R.id.pwd_input, "123456");
        login.findViewById(R.id.login_btn).performClick();
        // The wait is for this exact text, because the success toast from the first login may
        // still be the latest one.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() {
        ChangePasswordActivity a = openChangePassword();
        changePassword(a, "000000", "654321");

        assertEquals("原密码错误", toast());
        // On the server's refusal the message is shown and the screen stays open for another try.
        assertFalse(a.isFinishing());
    }
}
