package com.velnenor.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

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
        waitFor(() -> shadowOf(startup.get()).peekNextStartedActivity() != null);
        Intent main = shadowOf(startup.get()).getNextStartedActivity();
        assertEquals(InDeviceMainActivity.class.getName(), main.getComponent().getClassName());

        InDeviceMainActivity activity = Robolectric.buildActivity(InDeviceMainActivity.class, main).setup().get();
        waitFor(() -> !screenTexts(activity).isEmpty());
        System.out.println("Screen: " + screenTexts(activity));
    }
}
