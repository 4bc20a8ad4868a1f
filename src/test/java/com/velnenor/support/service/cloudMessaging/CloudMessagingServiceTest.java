/*
 * Checks how CloudMessagingService handles incoming pushes. Survey pushes show their notification
 * only once the EULA is accepted. Marketing custom pushes wait for the push setting. Notification
 * messages with a web link show a notification that opens the app, a picture that fails to load
 * does not stop the notification, and a device-facts push sends facts marked as started by the
 * agent. Each push goes to a newly created service. The tests find notifications by their fixed
 * ids or count them, and wait for them, because they are posted asynchronously.
 */
package com.velnenor.support.service.cloudMessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.google.firebase.messaging.RemoteMessage;
import com.velnenor.support.activities.InDeviceStartupActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.velnenor.support.service.BackgroundJobs;
import com.velnenor.support.service.DeviceFactsJob;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.dynamicsurveyencryption.MessageDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CloudMessagingServiceTest extends BackgroundJobs {

    private static void receive(Map<String, String> data) {
        // A new service is built for every message. Tests that receive more than one push
        // therefore get a fresh service each time.
        CloudMessagingService service = Robolectric.buildService(CloudMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("support@fcm.googleapis.com").setData(data).build());
    }

    @Test
    public void surveyPushShowsItsNotificationOnceTheEulaIsAccepted() {
        Map<String, String> survey = Map.of("type", "dynamicsurvey", "surveyId", "1", "title", "Tell us how it went",
                "body", "Two minutes", "launch_flag", "1", "redirectingPageURL", "", "publicKey", "k");
        NotificationManager notifications = context().getSystemService(NotificationManager.class);

        receive(survey);
        waitFor(() -> true);
        // Before the EULA is accepted, the survey push posts nothing.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        EulaUtils.acceptEula(context(), context().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        receive(survey);
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Tell us how it went", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two minutes", shown.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent is the one the system would deliver when the notification is tapped.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(InDeviceStartupActivity.class.getName(), open.getComponent().getClassName());
        // The survey data travels as a serialized MessageDataModel under the startup activity's
        // extra key.
        assertEquals("1", ((MessageDataModel) open.getSerializableExtra(InDeviceStartupActivity.EXTRA_MESSAGE_DATA)).getSurveyId());
        assertTrue(open.getBooleanExtra("from_notification", false));
    }

    @Test
    public void customAndWebLinkPushesShowTheirNotifications() {
        NotificationManager notifications = context().getSystemService(NotificationManager.class);
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        Map<String, String> offer = Map.of("type", "custom", "category", "marketing", "notification_Id", "7",
                "title", "Spring offer", "body", "New cases in store", "android_channel_id", "notification_channel_id_promotion");

        // Marketing pushes wait for the push notification setting.
        receive(offer);
        waitFor(() -> true);
        // Without the push setting, the marketing push shows nothing under the custom notification
        // id.
        assertNull(shadowOf(notifications).getNotification(10124367));
        InDeviceUtils.saveDeferred(prefs, "KEY_PUSH_NOTIFICATION", true);
        receive(offer);
        waitFor(() -> shadowOf(notifications).getNotification(10124367) != null);
        Notification custom = shadowOf(notifications).getNotification(10124367);
        assertEquals("Spring offer", custom.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New cases in store", custom.extras.getString(Notification.EXTRA_TEXT));
        // The channel comes from the push's android_channel_id entry.
        assertEquals("notification_channel_id_promotion", custom.getChannelId());

        // A notification message with a web link, once the EULA is accepted.
        // (Its images load through Picasso, whose provider the system creates at process start.)
        Robolectric.setupContentProvider(PicassoProvider.class);
        EulaUtils.acceptEula(context(), prefs);
        Bundle message = new Bundle();
        // The gcm.n entries give the message a notification payload with a title and body. The url
        // entry is ordinary data.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Update ready");
        message.putString("gcm.n.body", "See what is new");
        // The link points at the test server, so any request it causes stays local.
        message.putString("url", server.url() + "/page/update/");
        Robolectric.buildService(CloudMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        // Web-link notifications use a different id from custom pushes.
        waitFor(() -> shadowOf(notifications).getNotification(10124366) != null);
        Intent open = shadowOf(shadowOf(notifications).getNotification(10124366).contentIntent).getSavedIntent();
        assertEquals(InDeviceStartupActivity.class.getName(), open.getComponent().getClassName());
    }

    /** A custom push whose picture can't be loaded shows with the app's own picture. */
    @Test
    public void customPushWithAPictureThatFailsToLoadStillShows() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        InDeviceUtils.saveDeferred(context().getSharedPreferences("prefs", Context.MODE_PRIVATE), "KEY_PUSH_NOTIFICATION", true);
        receive(Map.of("type", "custom", "category", "marketing", "notification_Id", "8", "title", "Spring offer",
                "body", "New cases in store", "smallImage", server.url() + "/images/none.png"));
        NotificationManager notifications = context().getSystemService(NotificationManager.class);
        waitFor(() -> shadowOf(notifications).getNotification(10124367) != null);
        assertEquals("Spring offer", shadowOf(notifications).getNotification(10124367).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void deviceFactsPushSendsTheFactsAsAskedByTheAgent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf(context().getSystemService(TelephonyManager.class)).setImei("356938035643809");
        EulaUtils.acceptEula(context(), context().getSharedPreferences("prefs", Context.MODE_PRIVATE));

        receive(Map.of("type", "single_action", "action", "send_device_facts"));
        // The push only queues the job, so the test runs it here.
        run(DeviceFactsJob.class);

        assertEquals(1, server.uploads("/report/uploadDeviceFactsAuth.json").size());
        JsonObject facts = server.uploads("/report/uploadDeviceFactsAuth.json").get(0).json().getAsJsonObject();
        String origin = null;
        // The scan keeps the last entry whose key matches.
        for (JsonElement f : facts.getAsJsonArray("list")) {
            if ("device_facts_triggered_from".equals(f.getAsJsonObject().get("key").getAsString())) {
                origin = f.getAsJsonObject().get("value").getAsString();
            }
        }
        // A push-started upload reports this origin, where a periodic run reports
        // once_every_ten_days.
        assertEquals("athena", origin);
    }
}
