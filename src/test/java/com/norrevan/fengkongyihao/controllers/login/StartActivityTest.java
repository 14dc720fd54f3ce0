/*
 * Runs the splash screen with and without a saved login and checks which screen it starts after
 * its delay: login when nothing is saved, main once logIn has stored a session. The first case
 * also builds the login screen and prints the screen it reached.
 */
package com.norrevan.fengkongyihao.controllers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start: the launcher's splash opens the login screen when no login is saved. Also the
 * README's start command, which prints the screen it reaches.
 */
public class StartActivityTest extends AppTestBase {

    @Test
    public void splashOpensLoginWithoutSavedLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advancing the main looper 2.1 seconds lets the splash's delayed start run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started the next screen.
        assertTrue(start.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View uname = login.findViewById(R.id.uname_input);
        View pwd = login.findViewById(R.id.pwd_input);
        // isShown is true only if the view and all of its parents are visible.
        assertTrue(uname.isShown() && pwd.isShown());
        System.out.println("Screen reached: " + login.getClass().getSimpleName()
                + " (account and password fields shown)");
    }

    @Test
    public void splashOpensMainWithSavedLogin() {
        // This login leaves a saved session behind, which is what routes the splash to main.
        logIn("zhangwei", "123456");

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
