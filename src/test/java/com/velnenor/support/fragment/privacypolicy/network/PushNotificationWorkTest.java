/*
 * Checks that the push registration work still uploads the phone's IMEI when no messaging token
 * can be fetched. The test grants the phone-state permission, sets an IMEI, enqueues the work as
 * the privacy settings do, runs its system job through runWork and inspects the single upload the
 * test server received.
 */
package com.velnenor.support.fragment.privacypolicy.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.velnenor.support.service.BackgroundJobs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushNotificationWorkTest extends BackgroundJobs {

    @Test
    public void offlineTokenFetchStillRegistersThePhoneWithoutAToken() throws Exception {
        // Granted so the app may read the IMEI set on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(context().getSystemService(TelephonyManager.class)).setImei("356938035643809");

        // As the privacy settings do when push notifications are switched on.
        PushNotificationWork.Companion.activatePushWork(context());
        runWork(PushNotificationWork.class);

        // The work posts in the background after runWork returns, so the test waits for exactly
        // one upload.
        waitFor(() -> server.uploads("/push/pushNotification").size() == 1);
        JsonObject push = server.uploads("/push/pushNotification").get(0).json().getAsJsonObject();
        assertEquals("356938035643809", push.get("imei").getAsString());
        // The failed token fetch gives null, sent as its text.
        assertEquals("null", push.get("fcmkey").getAsString());
    }
}
