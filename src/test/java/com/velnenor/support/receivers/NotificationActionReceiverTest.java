/*
 * Follows a screen-capture request through its notification. A cloud message delivered to
 * CloudMessagingService posts the request under SCREEN_CAPTURE, and the Cancel action's pending
 * intent removes it. A broadcast shaped like the capture notification's delete intent then makes
 * NotificationActionReceiver start ScreenCaptureService with the stop intent for the session. The
 * EULA is accepted and the server reports the session as started before the message arrives.
 */
package com.velnenor.support.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.velnenor.support.service.BackgroundJobs;
import com.velnenor.support.service.ScreenCaptureService;
import com.velnenor.support.service.cloudMessaging.CloudMessagingService;
import com.velnenor.support.util.EulaUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class NotificationActionReceiverTest extends BackgroundJobs {

    /**
     * The id under which the screen-capture notifications are posted and looked up.
     */
    private static final int SCREEN_CAPTURE = 10124364;

    @Test
    public void cancelButtonRemovesTheRequestAndSwipingTheCaptureAwayStopsTheSession() throws Exception {
        EulaUtils.acceptEula(context(), context().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        server.setStatus("/screencapture/S1/", "STARTED");
        NotificationManager notifications = context().getSystemService(NotificationManager.class);

        // An agent asks to share the screen; the user taps Cancel.
        Robolectric.buildService(CloudMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("support")
                .setData(Map.of("type", "screencapture", "action", "start", "sessionid", "S1")).build());
        assertNotNull(shadowOf(notifications).getNotification(SCREEN_CAPTURE));
        // actions[1] is the Cancel button. Sending its pending intent and then idling the looper
        // runs its receiver.
        shadowOf(notifications).getNotification(SCREEN_CAPTURE).actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(SCREEN_CAPTURE));

        // The running capture's notification is swiped away: its delete intent, as the notification builds it.
        context().sendBroadcast(new Intent(context(), NotificationActionReceiver.class).putExtra("notification_id", SCREEN_CAPTURE)
                .putExtra("session_id", "S1").putExtra("is_stop_screen_capture_swipe", true));
        shadowOf(Looper.getMainLooper()).idle();
        // The stop is delivered as a started service intent, which Robolectric records rather than
        // runs.
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Intent expected = ScreenCaptureService.Companion.createStopSessionIntent(context(), "S1");
        assertEquals(expected.getComponent(), stop.getComponent());
        assertEquals(expected.getAction(), stop.getAction());
        // The extra's key is taken from the expected intent, so only its value is compared. Just
        // the first extra is checked.
        assertEquals("S1", stop.getStringExtra(expected.getExtras().keySet().iterator().next()));
    }
}
