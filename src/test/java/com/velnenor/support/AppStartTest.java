/*
 * Drives a cold start through the launcher alias. The startup activity is built with the launcher
 * intent, and the test waits until it starts another activity and checks that this is the main
 * activity. It then builds the main activity from that intent and prints its visible texts once
 * any appear. A second test stores an older version name and runs the application's onCreate again
 * to check that the name is replaced.
 */
package com.velnenor.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.activities.InDeviceStartupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a person does, from its launcher entry, and prints what the screen shows (README). */
public class AppStartTest extends AppTest {

    @Test
    public void launcherOpensTheMainScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(context(), "com.velnenor.support.StartSupport"));
        ActivityController<InDeviceStartupActivity> startup =
                Robolectric.buildActivity(InDeviceStartupActivity.class, launch).setup();
        // The startup activity hands over asynchronously, so the looper is run until an intent is
        // queued instead of the queue being read at once.
        waitFor(() -> shadowOf(startup.get()).peekNextStartedActivity() != null);
        Intent main = shadowOf(startup.get()).getNextStartedActivity();
        assertEquals(InDeviceMainActivity.class.getName(), main.getComponent().getClassName());

        InDeviceMainActivity activity = Robolectric.buildActivity(InDeviceMainActivity.class, main).setup().get();
        // Waiting for any text avoids printing an empty screen while the first fragment is still
        // loading.
        waitFor(() -> !screenTexts(activity).isEmpty());
        System.out.println("Screen: " + screenTexts(activity));
    }

    /** The first start after an update from a version whose name the app stored records the new version. */
    @Test
    public void firstStartAfterAnUpdateRecordsTheNewVersion() {
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // commit stores the older name before onCreate runs and reads it.
        prefs.edit().putString("VersionName", "8.5.3").commit();
        ((Application) context()).onCreate();
        assertEquals("8.5.4", prefs.getString("VersionName", null));
    }
}
