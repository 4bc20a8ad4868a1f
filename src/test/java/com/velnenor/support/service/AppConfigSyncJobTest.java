/*
 * Runs the config sync job against the test server and checks how it schedules RestartReminderJob.
 * The first sync schedules the reminder from the server's settings, and the reminder's run posts
 * one notification. After that, a later sync leaves the reminder unscheduled until the next boot.
 * run starts each pending job the way the system would.
 */
package com.velnenor.support.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.os.SystemClock;


import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class AppConfigSyncJobTest extends BackgroundJobs {

    @Test
    public void syncedConfigReschedulesTheRestartReminder() {
        // As the startup screen schedules it.
        AppConfigSyncJobKt.scheduleAppConfigJob(scheduler(), false);
        // Scheduling the sync does not schedule the reminder; only running the sync does.
        assertNull(pending(RestartReminderJob.class));

        run(AppConfigSyncJob.class);

        // This app version's server settings: reminder on, 7 days after boot.
        JobInfo reminder = pending(RestartReminderJob.class);
        assertNotNull(reminder);
        // The latency is 7 days minus the time since boot, within 60 seconds.
        assertEquals(TimeUnit.DAYS.toMillis(7) - SystemClock.elapsedRealtime(), reminder.getMinLatencyMillis(), 60_000);

        // The reminder fires: its notification is shown, and until the next boot no sync schedules it again.
        run(RestartReminderJob.class);
        assertEquals(1, shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications().size());
        run(AppConfigSyncJob.class);
        assertNull(pending(RestartReminderJob.class));
        // At least two requests, one per sync run.
        assertTrue(server.hits("/config") >= 2);
    }
}
