/*
 * Checks the ping job from start to finish. A launcher start of the startup activity records one
 * AppStart count in the private "prefs" file. Running the job must then report that count, and no
 * Restart, to the test server. It must also remove the counter, finish without asking to be
 * rescheduled and leave a periodic PingJob pending.
 */
package com.velnenor.support.service.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velnenor.support.activities.InDeviceStartupActivity;
import com.velnenor.support.service.BackgroundJobs;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PingJobTest extends BackgroundJobs {

    @Test
    public void countedEventsReachTheServerAndAreCleared() {
        // An app start from the launcher counts one AppStart event.
        InDeviceStartupActivity startup = Robolectric.buildActivity(InDeviceStartupActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(new ComponentName(context(), "com.velnenor.support.StartSupport"))).setup().get();
        // The counter is read only after the startup activity has started its next activity, so
        // the launch handling has run before prefs are checked.
        waitFor(() -> shadowOf(startup).peekNextStartedActivity() != null);
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("clickCountAppStart", 0));

        PingJob job = run(PingJob.class);

        assertEquals(1, server.pings("AppStart"));
        assertEquals(0, server.pings("Restart"));
        // The key must be gone, not merely zero: contains would still be true for a key left at 0.
        assertFalse(prefs.contains("clickCountAppStart"));
        assertFalse(shadowOf(job).getIsRescheduleNeeded());
        assertTrue(pending(PingJob.class).isPeriodic());
    }
}
