/*
 * Base for Robolectric tests that drive the app over HTTP against a PlatformServer. Before each
 * test it starts the server, puts the server's base URL in the fengkong.host system property, and
 * resets the static state of LoginUser, UpdateApkManagerUtil and MainActivity. After each test it
 * waits for outstanding requests, then stops the server. The static helpers operate the UI as a
 * user would, and use waitFor to run the main looper until asynchronous results have arrived.
 */
package com.norrevan.fengkongyihao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.controllers.login.LoginActivity;

import components.LoginUser;
import components.UpdateApkManagerUtil;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;

import stubs.server.PlatformServer;

/**
 * Runs each test against a fresh platform stand-in on this machine, with the app's hosts pointed
 * at it, and with the app's process-wide state as a new process has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = PlatformServer.start(0);
        System.setProperty("fengkong.host", server.baseUrl());
        // LoginUser opens its preferences through the current screen when first used.
        BActivity.currentAct = Robolectric.buildActivity(BActivity.class).create().get();
        // Static fields outlive a single test, so the singletons are cleared through reflection,
        // and LoginUser is given the application's "sp" preferences directly.
        setStatic(LoginUser.class, "instance", null);
        setStatic(LoginUser.class, "sp", RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE));
        setStatic(UpdateApkManagerUtil.class, "instance", null);
        // MainActivity's public statics are reset in the same way, so counts left from a previous
        // test cannot satisfy a waitFor such as alarmsCount == 3.
        MainActivity.alarmsCount = 0;
        MainActivity.statist = null;
        MainActivity.instance = null;
    }

    @After
    public void stopServer() {
        // A request still on its way would hand its result to the next test's screens.
        waitForRequests();
        // The server stops only after requests have drained, and the property is cleared so no
        // later test finds this server's address.
        server.stop();
        System.clearProperty("fengkong.host");
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds: xUtils posts its results there. */
    protected static void waitFor(BooleanSupplier condition) {
        // Polls for at most 10 seconds, then fails with AssertionError. Between checks the main
        // looper runs its due tasks and the thread sleeps 5 ms so the HTTP threads can make
        // progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle lets work posted by the task that made the condition true run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until none of the app's requests is on its way and every result has
     * been handled (xUtils runs them on its HTTP executor), seen so twice in a row.
     */
    protected static void waitForRequests() {
        ThreadPoolExecutor http;
        try {
            // xUtils keeps its HTTP pool in a private static field of HttpTask; its
            // ThreadPoolExecutor supplies the active and queued counts.
            Field f = HttpTask.class.getDeclaredField("HTTP_EXECUTOR");
            f.setAccessible(true);
            http = ((PriorityExecutor) f.get(null)).getThreadPoolExecutor();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        boolean[] quietBefore = {false};
        waitFor(() -> {
            boolean quiet = http.getActiveCount() == 0 && http.getQueue().isEmpty()
                    && shadowOf(Looper.getMainLooper()).isIdle();
            // Quiet must be seen on two polls in a row, because a handler run during the first
            // idle can start a new request that the second poll then catches. Example: quiet,
            // busy, quiet, quiet returns false, false, false, true.
            boolean settled = quiet && quietBefore[0];
            quietBefore[0] = quiet;
            return settled;
        });
    }

    /** The screen the activity started last, waiting for it to be started. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call returns a
        // later start; the array carries the intent out of the lambda.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The shown view in this tree whose text is the given text, or null. */
    protected static android.view.View findByText(android.view.View root, String text) {
        // Depth-first search that returns the first match. isShown also requires every ancestor to
        // be visible, so hidden views with the same text are passed over.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())
                && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first list in this tree, e.g. the one inside a pull-to-refresh layout. */
    protected static android.widget.ListView listIn(android.view.View root) {
        if (root instanceof android.widget.ListView) {
            return (android.widget.ListView) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.widget.ListView found = listIn(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The latest dialog's view with the given text, e.g. its button. */
    protected static android.view.View dialogView(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one was dismissed.
        return dialog == null || !dialog.isShowing() ? null : findByText(dialog.getWindow().getDecorView(), text);
    }

    /** Logs in through the login screen as the user would and returns the screen it opens. */
    protected static Intent logIn(String uname, String pwd) {
        // setup runs the activity through create, start and resume, so the form is ready to fill
        // in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.uname_input)).setText(uname);
        ((EditText) login.findViewById(R.id.pwd_input)).setText(pwd);
        login.findViewById(R.id.login_btn).performClick();
        return nextStarted(login);
    }

    /** Logs in and opens the main screen. */
    protected static MainActivity openMain(String uname, String pwd) {
        Intent next = logIn(uname, pwd);
        // Fails the test when login starts any screen other than MainActivity; the login's intent,
        // extras included, then starts the main screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
