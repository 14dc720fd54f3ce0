/*
 * Static helper beside AppTestBase that picks one started screen of a given class out of several.
 */
package com.norrevan.fengkongyihao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

/** Test helpers for following the screens the app starts. */
public final class Screens {

    private Screens() {
    }

    /** The next screen of this class that the app starts, passing over others (e.g. permission requests). */
    public static Intent started(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        AppTestBase.waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            // Each getNextStartedActivity call removes an intent from the queue, so skipped
            // screens are gone for good; if none matches, waitFor polls again until it times out.
            while (next != null && !cls.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(from).getNextStartedActivity();
            }
            return (found[0] = next) != null;
        });
        return found[0];
    }
}
