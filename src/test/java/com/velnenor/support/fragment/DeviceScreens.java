/*
 * Base class for the Home and device screen tests, adding battery state and tap helpers on top of
 * MainScreenTest. battery sends a sticky broadcast, so receivers registered later still get the
 * latest state. tap waits out the app's tap gap, then clicks the nearest clickable ancestor. first
 * searches the view tree, and shows searches the screen's texts.
 */
package com.velnenor.support.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velnenor.support.MainScreenTest;
import com.velnenor.support.activities.AbstractNavigateActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Device state and user steps shared by the tests of Home and the device status screens. */
public abstract class DeviceScreens extends MainScreenTest {

    /** The battery as the system reports it: the sticky ACTION_BATTERY_CHANGED broadcast. */
    protected static void battery(int level, int plugged, int health) {
        // Scale 100 makes level a percentage, and temperature is in tenths of a degree Celsius, so
        // 310 means 31.0 °C.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310).putExtra(BatteryManager.EXTRA_PRESENT, true));
    }

    /** A person's tap after reading the screen (the app ignores taps within a second of the last one). */
    protected static void tap(View v) {
        // Advancing the main looper by one second also runs any work posted in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // A text view is often not clickable itself, so the loop above climbs to the first
        // ancestor with a listener and stops at the root.
        v.performClick();
    }

    protected static void tap(AbstractNavigateActivity activity, String text) {
        tap(find(activity, text));
    }

    /** The first view of this type inside v, or null. */
    protected static <T extends View> T first(View v, Class<T> type) {
        // Depth-first, checking the view itself before its children in order, so the first match
        // in layout order wins.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static boolean shows(AbstractNavigateActivity activity, String text) {
        return screenTexts(activity).contains(text);
    }
}
