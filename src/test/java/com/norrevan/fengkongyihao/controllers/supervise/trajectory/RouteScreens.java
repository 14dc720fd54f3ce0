/*
 * Helpers for the route replay tests. openReplay logs in on the live map, taps the route entry in
 * a device's sheet, starts the screen with focus and waits for its first load. map, markers,
 * window, text and find read the screen's map and views afterwards. pickRange drives the range
 * popup, waitLoaded waits out the progress dialog of the loads it starts, idle advances the main
 * looper's clock, and returnTo hands a result back.
 */
package com.norrevan.fengkongyihao.controllers.supervise.trajectory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.controllers.device.CarCardTestBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens the route screens as a car card does and reads their map.
 */
abstract class RouteScreens extends CarCardTestBase {

    /**
     * Opens the screen as the user does, from the device's menu on its car card (轨迹), and waits
     * for its first range.
     */
    <T extends Activity> T openReplay(Class<T> cls, String name) {
        openMap("zhangwei");
        // The sheet's route button must start the requested screen class.
        Intent intent = tapInSheet(openDeviceSheet(name), R.id.btn_guiji);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T screen = focused(intent, cls);
        waitLoaded();
        return screen;
    }

    /** Starts the screen from the intent and gives it the window focus, as it gets on showing. */
    static <T extends Activity> T focused(Intent intent, Class<T> cls) {
        // setup runs create through resume; window focus is added by hand because setup does not
        // give it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        c.windowFocusChanged(true);
        return c.get();
    }

    /** Waits until the screen's loading spinner has gone: every request it chained has answered. */
    static void waitLoaded() {
        // Done when the newest dialog is not a progress dialog or is no longer showing; with no
        // dialog at all it holds at once.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    static void idle(long millis) {
        // Runs everything on the main looper that falls due within the span, such as playback
        // steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static AMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.mapview)).getMap();
    }

    static List<Marker> markers(AMap map, int icon) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            // Markers with no icon are skipped; the rest are matched on the icon's resource id.
            if (m.getOptions().getIcon() != null && m.getOptions().getIcon().getResourceId() == icon) {
                out.add(m);
            }
        }
        return out;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of a shown info window, one per line. */
    static List<String> window(Marker m) {
        List<String> out = new ArrayList<>();
        // Every direct child of the info window must be a TextView, or the cast throws.
        ViewGroup g = (ViewGroup) m.getInfoWindowView();
        for (int i = 0; i < g.getChildCount(); i++) {
            out.add(((TextView) g.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** The first view of the type in a tree. */
    static <V extends View> V find(View v, Class<V> type) {
        // Depth-first with the root checked first, so the first match in child order wins; null
        // when nothing matches.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks one of the range popup's choices and confirms it. */
    static void pickRange(Activity a, int choice) {
        // The choice must be clicked before sure_btn, which applies it.
        a.findViewById(R.id.btn_ChoiceDate).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(choice).performClick();
        popup.findViewById(R.id.sure_btn).performClick();
    }

    /** Sends the screen's result back to the one that asked for it. */
    static void returnTo(Activity caller, Intent request, Activity answering) {
        // Neither checks that the screen finished nor idles the looper; callers run idle
        // themselves afterwards.
        shadowOf(caller).receiveResult(request, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
    }
}
