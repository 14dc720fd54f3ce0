/*
 * Checks three actions of the settings fragment in MainActivity after logging in: clearing the
 * cache, opening the help and about pages in WebActivity, and checking for updates. Each test
 * reaches the buttons through the settings helper and reads the outcome from a toast, a dialog or
 * the started web page.
 */
package com.norrevan.fengkongyihao.fragment;

import static com.norrevan.fengkongyihao.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.norrevan.fengkongyihao.AppTestBase;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.home.MainActivity;
import com.norrevan.fengkongyihao.controllers.home.WebActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsFragmentTest extends AppTestBase {

    /**
     * Looks the fragment up through the framework getFragmentManager by its container id; if no
     * fragment is there yet, getView is called on null and throws a NullPointerException.
     */
    private static View settings(MainActivity main, int id) {
        return main.getFragmentManager().findFragmentById(R.id.settings).getView().findViewById(id);
    }

    @Test
    public void clearCacheDeletesTheCachedFiles() throws Exception {
        MainActivity main = openMain("zhangwei", "123456");
        // One file goes in a subfolder and one at the top level, so the check below proves nested
        // folders are removed too.
        File dir = new File(main.getCacheDir(), "images");
        dir.mkdirs();
        new FileOutputStream(new File(dir, "car.png")).close();
        new FileOutputStream(new File(main.getCacheDir(), "update.json")).close();

        settings(main, R.id.clear_cache_btn).performClick();
        // Nothing is removed until the confirm button of the dialog is pressed.
        dialogView("确定").performClick();

        // Zero entries means the images folder itself was deleted, not just its file.
        assertEquals(0, main.getCacheDir().listFiles().length);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpAndAboutOpenTheirPagesInTheWebScreen() {
        MainActivity main = openMain("zhangwei", "123456");

        settings(main, R.id.custom_service).performClick();
        Activity web = Robolectric.buildActivity(WebActivity.class, started(main, WebActivity.class)).setup().get();
        assertNotNull(findByText(web.getWindow().getDecorView(), "客户服务"));
        assertEquals(server.baseUrl() + "/support.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        settings(main, R.id.about_us).performClick();
        web = Robolectric.buildActivity(WebActivity.class, started(main, WebActivity.class)).setup().get();
        assertNotNull(findByText(web.getWindow().getDecorView(), "关于我们"));
        assertEquals(server.baseUrl() + "/about.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void checkForUpdatesSaysLatestOrShowsTheNewVersion() {
        MainActivity main = openMain("zhangwei", "123456");
        waitFor(() -> MainActivity.statist != null);

        settings(main, R.id.check_update).performClick();
        waitFor(() -> "恭喜您，已经是最新版本了！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialogView("马上升级"));

        // Once the server offers 1.0.9, the same click shows an upgrade dialog naming that version
        // instead of the toast.
        server.publishUpdate(2, "1.0.9");
        settings(main, R.id.check_update).performClick();
        waitFor(() -> dialogView("马上升级") != null);
        assertNotNull(dialogView("检测到一个新的版本1.0.9"));
    }
}
