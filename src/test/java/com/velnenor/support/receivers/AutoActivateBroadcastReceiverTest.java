/*
 * Drives the receiver for activation and deactivation broadcasts from the XS package. send
 * delivers a broadcast and idles the main looper, so the receiver has finished before the
 * assertions run. The install helper registers a fake XS package with API version 7 in its
 * metadata, plus an activity for its sign-in action. The single test is one sequence over shared
 * state. An activation without an account name is ignored, and a full activation signs in and
 * accepts the EULA. The fsmc extras decide whether the notification settings open. Deactivation
 * signs out and leaves the EULA answered but not accepted.
 */
package com.velnenor.support.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.service.BackgroundJobs;
import com.velnenor.support.util.EulaUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AutoActivateBroadcastReceiverTest extends BackgroundJobs {

    private static final String XS = "com.velnenor.xperiaservices";

    private static void send(Intent intent) {
        context().sendBroadcast(intent);
        // Idling runs the receiver's onReceive before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent activate() {
        // A fresh intent each call, so extras from one send never carry into the next.
        return new Intent(XS + ".intent.action.ACTION_ACTIVATE_SERVICE");
    }

    /** Xperia Services installed with sign-in and shared personal data (API version 7). */
    private static void installXperiaServices() throws Exception {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = XS;
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = XS;
        pkg.applicationInfo.metaData = new Bundle();
        // The metadata key is the package name plus a suffix, and 7 is the value stored under it.
        pkg.applicationInfo.metaData.putInt(XS + ".api.version", 7);
        shadowOf(context().getPackageManager()).installPackage(pkg);
        // Its sign-in screen.
        ComponentName signIn = new ComponentName(XS, XS + ".SignIn");
        // Registered so that an intent with the XS sign-in action resolves to an activity here.
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(signIn);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(signIn,
                new IntentFilter(XS + ".intent.action.ACTION_SIGN_IN"));
    }

    @Test
    public void activationSignsInAndAcceptsTheEulaAndDeactivationUndoesBoth() throws Exception {
        installXperiaServices();
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        InDeviceSettings settings = ((InDeviceApplication) context()).getSettings();

        // Without the account it is ignored.
        send(activate().putExtra("account-type", "com.velnenor"));
        // The account-type extra alone is not enough; the account-name extra is also required.
        assertFalse(settings.isUserLoggedIn());

        // Promotions asked off while their channel is on: the notification settings open.
        send(activate().putExtra("account-type", "com.velnenor").putExtra("account-name", "user@example.com")
                .putExtra("fsmc_checkbox", true).putExtra("fsmc_status", false));
        assertTrue(settings.isUserLoggedIn());
        assertTrue(EulaUtils.hasAcceptedEula(context(), prefs));
        // getNextStartedActivity removes the recorded intent, so the later null check sees only
        // what the next send started.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        // The settings screen opens for this app's own notifications.
        assertEquals("com.velnenor.support", opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Asked on, as the channel is: nothing to open.
        send(activate().putExtra("account-type", "com.velnenor").putExtra("account-name", "user@example.com")
                .putExtra("fsmc_checkbox", true).putExtra("fsmc_status", true));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        send(new Intent(XS + ".intent.action.ACTION_DEACTIVATE_SERVICE"));
        assertFalse(settings.isUserLoggedIn());
        assertFalse(EulaUtils.hasAcceptedEula(context(), prefs));
        // Deactivation records a decline rather than clearing the answer, so the EULA still counts
        // as answered.
        assertTrue(EulaUtils.hasAcceptedOrDeclinedEula(context(), prefs));
    }
}
