/*
 * Checks that notification events are logged to the server: a custom push logs its receipt, and
 * tapping the notification logs its opening under the same notification id. The event job is
 * scheduled when the push arrives, and the helper runs it, waits for the new upload, and then
 * cancels all jobs so the next wait only sees a fresh one. The last step declines the EULA and
 * turns on the push setting. The marketing event is still sent, but without the IMEI.
 */
package com.velnenor.support.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.velnenor.support.activities.InDeviceStartupActivity;
import com.velnenor.support.service.cloudMessaging.CloudMessagingService;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.InDeviceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.SupportServer;

public class LogEventJobTest extends BackgroundJobs {

    /** A custom push arrives; the event its notification logs is sent by the scheduled job. */
    private static SupportServer.Upload pushAndLog(Map<String, String> data) {
        // A new service instance handles each push, just as the system would deliver it.
        Robolectric.buildService(CloudMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("support").setData(data).build());
        return logged();
    }

    /** Runs the scheduled event job; the event it sent. */
    private static SupportServer.Upload logged() {
        // Scheduling follows the push asynchronously, so the helper polls until the job is
        // pending.
        waitFor(() -> pending(LogEventJob.class) != null);
        int before = server.uploads("/details/submit").size();
        run(LogEventJob.class);
        waitFor(() -> server.uploads("/details/submit").size() == before + 1);
        // Cancelling every job means the next call to logged waits for a job scheduled by the next
        // event, not for one left over from this event.
        scheduler().cancelAll();
        // get(before) is the first upload after the earlier count, which is the one this run sent.
        return server.uploads("/details/submit").get(before);
    }

    @Test
    public void receivedNotificationEventReachesTheServerWithTheImeiOnlyUnderTheEula() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(context().getSystemService(TelephonyManager.class)).setImei("356938035643809");
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        EulaUtils.acceptEula(context(), prefs);

        SupportServer.Upload upload = pushAndLog(Map.of("type", "custom", "notification_Id", "42", "title", "New",
                "body", "Tips for your phone", "redirectingPageURL", "https://example.com/tips"));
        // The event body is sent gzip-compressed, and the server parses it back to JSON.
        assertEquals("gzip", upload.headers().get("content-encoding"));
        JsonObject event = upload.json().getAsJsonObject();
        assertEquals("receive_notification", event.get("event_name").getAsString());
        assertEquals(42, event.get("notification_Id").getAsInt());
        assertEquals("https://example.com/tips", event.get("url").getAsString());
        assertEquals("notification_panel", event.get("ui_type").getAsString());
        assertEquals("356938035643809", event.get("IMEI").getAsString());

        // The notification is tapped: the app's start logs its opening under the same id.
        Notification shown = shadowOf(context().getSystemService(NotificationManager.class)).getNotification(10124367);
        // The saved content intent is delivered to the startup activity, just as a tap on the
        // notification would deliver it.
        Robolectric.buildActivity(InDeviceStartupActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
        event = logged().json().getAsJsonObject();
        assertEquals("open_notification", event.get("event_name").getAsString());
        assertEquals(42, event.get("notification_Id").getAsInt());

        // Marketing pushes come through with only the push setting on: the event then carries no IMEI.
        EulaUtils.declineEula(context(), prefs);
        // With the EULA declined, only this setting lets marketing pushes through.
        InDeviceUtils.saveDeferred(prefs, "KEY_PUSH_NOTIFICATION", true);
        event = pushAndLog(Map.of("type", "custom", "category", "marketing", "notification_Id", "43", "body", "Offer"))
                .json().getAsJsonObject();
        assertEquals(43, event.get("notification_Id").getAsInt());
        // The IMEI field is still present in the event but is left blank.
        assertEquals("", event.get("IMEI").getAsString());
    }
}
