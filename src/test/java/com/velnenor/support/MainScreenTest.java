/*
 * Base of the tests that begin at the launcher and reach the home screen, with helpers for the
 * toolbar menu and for scheduled jobs. Before each test the clock moves forward and the phone
 * joins validated Wi-Fi, and the CTA instance is cleared both before and after. start() builds on
 * launch(): if home already shows it returns, and otherwise it passes the setup screens and
 * answers the notification permission request. pendingJob and params let a test run a scheduled
 * job by hand.
 */
package com.velnenor.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import androidx.appcompat.widget.Toolbar;

import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.activities.InDeviceStartupActivity;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.fragment.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.time.Duration;

/** Tests that start the app from its launcher entry and pass its first-run screens as a person does. */
public abstract class MainScreenTest extends AppTest {

    /** A phone switched on minutes ago, on a validated Wi-Fi network, without the credential manager service. */
    @Before
    public void phone() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        connectedPhone();
    }

    /** A fresh install runs in a new process, where the CTA singleton decides anew whether to ask. */
    @Before
    @After
    public void newProcess() throws Exception {
        // Runs both before and after, so neither an earlier test nor this one leaves a CTA
        // decision for the next.
        Field instance = CTA.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Launcher entry, startup screen, main screen, then Next, Agree to data upload and the notification screen. */
    protected static InDeviceMainActivity start() {
        InDeviceMainActivity activity = launch();
        // A start whose setup was finished earlier goes straight to home, so the setup steps are
        // skipped.
        if (top(activity) instanceof HomeFragment) return activity;
        find(activity, activity.getString(R.string.next)).performClick();
        // Each screen appears through a fragment transaction, so the button is waited for instead
        // of looked up at once.
        waitFor(() -> activity.findViewById(R.id.btnAgree) != null);
        activity.findViewById(R.id.btnAgree).performClick();
        // Marketing notifications declined, the system's notification permission allowed.
        waitFor(() -> activity.findViewById(R.id.btnDisagree) != null);
        activity.findViewById(R.id.btnDisagree).performClick();
        // Declining marketing notifications still makes the app ask for the system permission. The
        // request is read back and answered as granted by hand, because nothing answers it on its
        // own under Robolectric.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // The permission is granted before the result callback runs, so any permission check
        // inside that callback sees it granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> top(activity) instanceof HomeFragment);
        return activity;
    }

    /** Launcher entry, startup screen, then the main screen as it first shows. */
    protected static InDeviceMainActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(context(), "com.velnenor.support.StartSupport"));
        InDeviceStartupActivity startup = Robolectric.buildActivity(InDeviceStartupActivity.class, launch).setup().get();
        // The startup activity starts the main activity asynchronously, so the looper runs until
        // that intent is queued.
        waitFor(() -> shadowOf(startup).peekNextStartedActivity() != null);
        InDeviceMainActivity activity = Robolectric.buildActivity(InDeviceMainActivity.class,
                shadowOf(startup).getNextStartedActivity()).setup().get();
        // Any fragment in the container ends the wait, whether a setup screen or home.
        waitFor(() -> top(activity) != null);
        return activity;
    }

    /** Taps the toolbar's menu item. */
    protected static void menu(AbstractNavigateActivity activity, int itemId) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** The job the app scheduled with this id, or null. */
    protected static JobInfo pendingJob(int id) {
        return context().getSystemService(JobScheduler.class).getPendingJob(id);
    }

    /** The parameters JobScheduler hands to the job's service when it runs the job. */
    protected static JobParameters params(JobInfo job) {
        // JobParameters has no public constructor, so its hidden one is called through reflection.
        // Only the id, extras and transient extras come from the job; the other arguments are
        // nulls, zero and false. The argument list has to match that constructor in the SDK the
        // tests run on.
        return ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, job.getId()), ClassParameter.from(PersistableBundle.class, job.getExtras()),
                ClassParameter.from(Bundle.class, job.getTransientExtras()), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
    }
}
