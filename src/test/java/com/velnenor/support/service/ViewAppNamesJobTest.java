/*
 * Checks the app-names request flow. A push asks for consent, the job checks the request with the
 * server, and a notification is shown along with a ten-minute timeout job. Accepting the request
 * or letting it time out reports the answer back to the server. JobQueue records each work item
 * enqueued for a JobIntentService, and runWork hands those items to ViewAppNamesJob in order,
 * because the scheduler does not run them itself. The second test stops the server midway to check
 * that both the answer and a new request end quietly.
 */
package com.velnenor.support.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.velnenor.support.R;
import com.velnenor.support.service.cloudMessaging.CloudMessagingService;
import com.velnenor.support.util.EulaUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Config(shadows = ViewAppNamesJobTest.JobQueue.class)
public class ViewAppNamesJobTest extends BackgroundJobs {

    /** The platform's job queue: keeps the work enqueued for a JobIntentService, which it hands to the service. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class JobQueue extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static, so the shadow instance and the test share the same list. It is cleared before
         * each test.
         */
        static final List<JobWorkItem> work = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item);
            // The item is also passed to the real scheduler, so the job stays visible to the
            // scheduler's checks.
            return super.enqueue(job, item);
        }
    }

    @Before
    public void acceptedEula() {
        // Clears any items left by an earlier test, so runWork only handles this test's work.
        JobQueue.work.clear();
        EulaUtils.acceptEula(context(), context().getSharedPreferences("prefs", Context.MODE_PRIVATE));
    }

    /** A request for the app names reaches the phone as a push, and its job checks it with the server. */
    private Notification request(String id) {
        Robolectric.buildService(CloudMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("support")
                .setData(Map.of("type", "acceptappview", "action", "request", "requestid", id)).build());
        // The push only enqueues work, so the test runs that work before the notification can
        // exist.
        runWork();
        NotificationManager nm = context().getSystemService(NotificationManager.class);
        return shadowOf(nm).getNotification(10124365);
    }

    private static void runWork() {
        while (!JobQueue.work.isEmpty()) {
            // Items are handled first in, first out. Handling an item can enqueue more, and the
            // loop keeps going until the queue is empty.
            Robolectric.buildService(ViewAppNamesJob.class).create().get().onHandleWork(JobQueue.work.remove(0).getIntent());
        }
    }

    @Test
    public void acceptedRequestReachesTheServerAndAnUnansweredOneTimesOut() throws Exception {
        // A request the server does not know is not shown.
        assertNull(request("R0"));
        assertNull(pending(AppNamesRequestTimeoutJob.class));

        // The agent asks.
        server.setStatus("/viewappnames/R1/", "REQUESTED");
        Notification asked = request("R1");
        assertEquals(context().getString(R.string.notification_app_names_title),
                asked.extras.getString(Notification.EXTRA_TITLE));
        // 10 * 60000 ms is 600000 ms, or ten minutes.
        assertEquals(10 * 60_000, pending(AppNamesRequestTimeoutJob.class).getMinLatencyMillis());

        asked.actions[0].actionIntent.send();   // Accept
        // The accept action's handling runs on the main looper and enqueues the answer work, which
        // runWork then sends.
        shadowOf(Looper.getMainLooper()).idle();
        runWork();
        assertEquals("ACCEPTED", server.status("/viewappnames/R1/"));
        // Accepting cancels the timeout job and removes the notification.
        assertNull(pending(AppNamesRequestTimeoutJob.class));
        assertNull(shadowOf(context().getSystemService(NotificationManager.class)).getNotification(10124365));

        server.setStatus("/viewappnames/R2/", "REQUESTED");
        request("R2");
        // Running the timeout job early stands in for ten minutes with no answer, and the request
        // is then reported as declined.
        run(AppNamesRequestTimeoutJob.class);
        shadowOf(Looper.getMainLooper()).idle();
        runWork();
        assertEquals("DECLINED", server.status("/viewappnames/R2/"));
    }

    /** With the server out of reach, the answer to a shown request is dropped and a new request is not shown. */
    @Test
    public void serverOutOfReachEndsTheJobsQuietly() throws Exception {
        server.setStatus("/viewappnames/R1/", "REQUESTED");
        Notification asked = request("R1");
        // The server is stopped before the user answers, so both the answer and the next request
        // fail to reach it.
        server.stop();
        server = null;

        asked.actions[0].actionIntent.send();   // Accept
        shadowOf(Looper.getMainLooper()).idle();
        runWork();
        // With no server to confirm R2, the notification is not shown.
        assertNull(request("R2"));
    }
}
