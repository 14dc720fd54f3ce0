/*
 * Opens the notification settings from the settings fragment and drives its switches. The push
 * switch writes an alias and tags into the "jpush" preferences, and its state is read back after
 * LoginUser's static instance is cleared. The sound and vibrate switches change the ringer mode
 * through AudioManager, and turning both off needs Do Not Disturb access. tap lets each switch
 * animation finish before the result is checked.
 */
package com.norrevan.fengkongyihao.controllers.notify;

import static com.norrevan.fengkongyihao.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.NotifyActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.suke.widget.SwitchButton;

import components.LoginUser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NotifyActivityTest extends AppTestBase {

    private static Intent openNotify(MainActivity main) {
        main.getFragmentManager().findFragmentById(R.id.settings).getView().findViewById(R.id.notify_btn).performClick();
        return started(main, NotifyActivity.class);
    }

    /** Taps the switch, letting its animation end. */
    private static void tap(SwitchButton button) {
        button.toggle();
        // One second on the main looper is enough for the switch animation and the listener it
        // triggers to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static SharedPreferences jpush() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    @Test
    public void pushSwitchSetsTheAliasAndIsKeptAcrossRestarts() throws Exception {
        Intent intent = openNotify(openMain("zhangwei", "123456"));
        NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class, intent).setup().get();
        SwitchButton push = notify.findViewById(R.id.switch_button);
        // Push starts off for a fresh login.
        assertFalse(push.isChecked());

        tap(push);
        assertEquals("", jpush().getString("alias", null));
        // Turning push on clears the alias and sets the tags to a set holding only the current
        // session token.
        assertEquals(Collections.singleton(LoginUser.getInstance().getMember_token()), jpush().getStringSet("tags", null));

        // A new process reads the stored setting.
        Field instance = LoginUser.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the singleton makes the next screen load the session and setting again from
        // storage, not from memory.
        instance.set(null, null);
        notify = Robolectric.buildActivity(NotifyActivity.class, intent).setup().get();
        push = notify.findViewById(R.id.switch_button);
        assertTrue(push.isChecked());

        tap(push);
        // Turning push off writes this non-empty alias instead.
        assertEquals("201", jpush().getString("alias", null));
        // A newly built screen shows the switch off, so the off state is read from storage too.
        assertFalse(Robolectric.buildActivity(NotifyActivity.class, intent).setup().get().<SwitchButton>findViewById(R.id.switch_button).isChecked());
    }

    @Test
    public void soundAndVibrateSwitchesSetTheRingerMode() {
        Intent intent = openNotify(openMain("zhangwei", "123456"));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The switches take their starting state from the ringer mode, so silent mode makes both
        // start unchecked.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class, intent).setup().get();
        SwitchButton sound = notify.findViewById(R.id.sound_btn);
        SwitchButton vibrate = notify.findViewById(R.id.silent_btn);
        assertFalse(sound.isChecked());
        assertFalse(vibrate.isChecked());

        tap(vibrate);
        // Vibrate on while sound is off gives vibrate mode.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        tap(sound);
        // Sound on gives normal mode.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        // Silencing needs Do Not Disturb access.
        tap(sound);
        // Without Do Not Disturb access the change is refused with a toast, and the ringer mode
        // stays normal.
        assertEquals("手机需设置勿扰模式！", ShadowToast.getTextOfLatestToast());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        tap(vibrate);
        // With access granted, turning the remaining switch off sets silent mode.
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }
}
