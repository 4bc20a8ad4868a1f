/*
 * Shows the System overview as reached from the restart reminder. The test first lets the device
 * overview read the diagnostics data and advances the clock eight days. It then invokes the
 * reminder's receiver with the Learn more action and follows the started intent through the
 * startup activity into a new main activity. The overview reports the time since restart with a
 * warning icon and the date of the last factory reset. Restarting from the card, through its
 * confirm dialog, reboots the device once.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.activities.InDeviceStartupActivity;
import com.velnenor.support.receivers.RestartReminderActionHandler;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.views.card.SystemCardView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** The restart reminder's Learn more opens the System overview: time since restart, last reset, restart. */
public class SystemFragmentTest extends DeviceScreens {

    @Test
    public void learnMoreShowsTheSystemOverviewAndRestarts() {
        // The overview has read the device's diagnostics data (the IDD service's reports).
        InDeviceMainActivity home = start();
        tap(home, home.getString(R.string.device_overview_title));
        // The expected subtitle is formatted with the same launchable-app count the app reads, so
        // it holds whatever apps the shadow package manager has installed.
        waitFor(() -> shows(home, home.getString(R.string.device_info_subtitle_application_problems,
                InDeviceUtils.getLaunchableApplications(context().getPackageManager()).size(), 1)));
        // Clearing the earlier started intents makes the next one read here the reminder's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The phone has run for 8 days; the reminder's Learn more reaches its receiver.
        ShadowSystemClock.advanceBy(Duration.ofDays(8));
        new RestartReminderActionHandler().onReceive(context(), new Intent("LearnMore"));
        Intent learnMore = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InDeviceStartupActivity.class.getName(), learnMore.getComponent().getClassName());
        // The startup activity is built from that intent and hands on to the main activity, the
        // same way open does for the help tests.
        InDeviceStartupActivity startup = Robolectric.buildActivity(InDeviceStartupActivity.class, learnMore).setup().get();
        waitFor(() -> shadowOf(startup).peekNextStartedActivity() != null);
        InDeviceMainActivity activity = Robolectric.buildActivity(InDeviceMainActivity.class,
                shadowOf(startup).getNextStartedActivity()).setup().get();
        waitFor(() -> top(activity) instanceof SystemFragment);
        assertTrue(shows(activity, "Restarted 8 days ago"));
        // Up more than a week: the restart card warns.
        SystemCardView restart = activity.findViewById(R.id.time_since_last_restart);
        assertEquals(View.VISIBLE, restart.findViewById(R.id.system_status_icon).getVisibility());
        // The last factory reset the diagnostics data holds, 200 days ago.
        String date = DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(System.currentTimeMillis()
                - TimeUnit.DAYS.toMillis(200)));
        // On failure, the message lists all the screen's texts.
        assertTrue(screenTexts(activity).toString(), shows(activity, activity.getString(R.string.device_info_subtitle_factory_reset, date)));

        // Restart from the card (the app holds the reboot permission).
        tap(restart.findViewById(R.id.clickable_area));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(textsIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.restart_popup_title)));
        // tap waits a second first, so the confirm button's click is not lost to the tap debounce.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        PowerManager power = context().getSystemService(PowerManager.class);
        waitFor(() -> shadowOf(power).getTimesRebooted() == 1);
    }
}
