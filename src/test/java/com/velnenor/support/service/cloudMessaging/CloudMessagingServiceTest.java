package com.velnenor.support.service.cloudMessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.velnenor.support.activities.InDeviceStartupActivity;
import com.velnenor.support.service.BackgroundJobs;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.dynamicsurveyencryption.MessageDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class CloudMessagingServiceTest extends BackgroundJobs {

    private static void receive(Map<String, String> data) {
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
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        EulaUtils.acceptEula(context(), context().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        receive(survey);
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Tell us how it went", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two minutes", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(InDeviceStartupActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", ((MessageDataModel) open.getSerializableExtra(InDeviceStartupActivity.EXTRA_MESSAGE_DATA)).getSurveyId());
        assertTrue(open.getBooleanExtra("from_notification", false));
    }
}
