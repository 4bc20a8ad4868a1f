/*
 * Shared user actions for the help-content tests. open routes an intent through the startup
 * activity into the main activity, and tap clicks only after the app's tap debounce has passed.
 * shows and see read the screen texts or wait for one of them.
 */
package com.velnenor.support.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velnenor.support.MainScreenTest;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.activities.InDeviceStartupActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Device state and user steps shared by the help-content tests. */
abstract class HelpScreens extends MainScreenTest {

    /** Starts the startup activity with the intent and opens the main activity it hands on to. */
    static InDeviceMainActivity open(Intent intent) {
        // Intents started earlier (the permission request of the first run) are not this start's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        InDeviceStartupActivity startup = Robolectric.buildActivity(InDeviceStartupActivity.class, intent).setup().get();
        // The startup activity hands on asynchronously, so the main activity can only be built
        // once its intent has been started.
        waitFor(() -> shadowOf(startup).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(InDeviceMainActivity.class, shadowOf(startup).getNextStartedActivity()).setup().get();
    }

    /** A person's tap after reading the screen (taps within a second of the last one are ignored). */
    static void tap(View v) {
        // Advancing the main looper by one second puts this tap outside the debounce window of the
        // previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The click goes to the nearest ancestor that has a listener, since the view found by its
        // text is often a label inside a clickable row.
        v.performClick();
    }

    static void tap(AbstractNavigateActivity activity, String text) {
        tap(find(activity, text));
    }

    static boolean shows(AbstractNavigateActivity activity, String text) {
        return screenTexts(activity).contains(text);
    }

    /** Waits until the screen shows the text. */
    static void see(AbstractNavigateActivity activity, String text) {
        try {
            waitFor(() -> shows(activity, text));
        } catch (AssertionError e) {
            // The timeout error is replaced by one that names the top fragment and lists the texts
            // the screen did show; the original error is dropped.
            throw new AssertionError("\"" + text + "\" not shown on " + top(activity) + ": " + screenTexts(activity));
        }
    }
}
