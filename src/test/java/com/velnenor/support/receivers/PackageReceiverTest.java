/*
 * Sends the app-updated broadcast and checks the receiver's effects. The stored survey answer time
 * is reset to 0, and a deactivation notice carrying the app's package name is broadcast to the XS
 * package. update counts every deactivation broadcast recorded so far and checks the target and
 * extra of each, so the counts add up across calls.
 */
package com.velnenor.support.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.service.BackgroundJobs;
import com.velnenor.support.util.EulaUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PackageReceiverTest extends BackgroundJobs {

    private static final String DEACTIVATION = "com.velnenor.xperiaservices.intent.action.ACTION_NOTIFY_DEACTIVATION";

    /** The app is updated; returns how many deactivation notices it has sent so far. */
    private static long update() {
        context().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();
        // The recorded broadcasts include everything sent since the test began, even the
        // MY_PACKAGE_REPLACED just sent, hence the action filter.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> DEACTIVATION.equals(i.getAction())).peek(i -> {
                    assertEquals("com.velnenor.xperiaservices", i.getPackage());
                    assertEquals("com.velnenor.support", i.getStringExtra("package-name"));
                }).count();
    }

    @Test
    public void updateResetsTheSurveyAndNotifiesDeactivationUnlessSignedInWithTheEula() {
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before the broadcast is sent.
        prefs.edit().putLong("key_survey_answered_time_millis", System.currentTimeMillis()).commit();

        assertEquals(1, update());
        assertEquals(0, prefs.getLong("key_survey_answered_time_millis", -1));

        ((InDeviceApplication) context()).getSettings().setUserLoggedIn(true);
        EulaUtils.acceptEula(context(), prefs);
        // Still 1 because the count is cumulative. Signed in with the EULA accepted, the update
        // sends no further notice.
        assertEquals(1, update());
    }
}
