/*
 * Checks that the battery report reaches the server's battery upload path, whether a push or the
 * periodic WorkManager work starts it, and only while the EULA is accepted. Before each test a
 * fixed IMEI is set up, and the tests check it against the report's serial. Each test counts
 * uploads before running a job and compares against that count, so uploads made earlier through
 * the shared server do not affect the result. In the periodic case the test looks up WorkManager's
 * system job by its work id, waits out the job's initial delay, and then runs it through
 * SystemJobService.
 */
package com.velnenor.support.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.velnenor.support.service.cloudMessaging.CloudMessagingService;
import com.velnenor.support.util.EulaUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

public class BatteryJobTest extends BackgroundJobs {

    /**
     * The preference file the EULA helpers write to. Both tests accept the EULA through it, and
     * the first test later declines it through the same file.
     */
    private SharedPreferences prefs;

    @Before
    public void phone() {
        // The phone-state permission must be granted before the IMEI set below can be read back,
        // and the report's serial is checked against that IMEI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(context().getSystemService(TelephonyManager.class)).setImei("356938035643809");
        prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * Counts every battery upload the server has received so far. Callers compare this with an
     * earlier count rather than with zero.
     */
    private static int uploads() {
        return server.uploads("/uploadBatteryHistorianv2/").size();
    }

    private static JsonObject lastUpload() {
        // Index uploads() - 1 is the newest upload. If nothing has been uploaded yet, the list
        // access throws.
        return server.uploads("/uploadBatteryHistorianv2/").get(uploads() - 1).json().getAsJsonObject();
    }

    /** WorkManager's system job for the work with this id. */
    private static JobInfo job(String workId) {
        // Matches jobs on the work spec id that WorkManager stores in each job's extras. It
        // returns null until WorkManager has scheduled the job, which is why callers poll it
        // before using it.
        return scheduler().getAllPendingJobs().stream()
                .filter(j -> workId.equals(j.getExtras().getString("EXTRA_WORK_SPEC_ID"))).findFirst().orElse(null);
    }

    @Test
    public void pushedBatteryRequestUploadsTheReportOnceTheEulaIsAccepted() {
        EulaUtils.acceptEula(context(), prefs);
        Robolectric.buildService(CloudMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("support")
                .setData(Map.of("type", "single_action", "action", "send_battery_facts")).build());

        // The count is taken after the push, so only the run below is measured.
        int before = uploads();
        run(BatteryJob.class);
        assertEquals(before + 1, uploads());
        JsonObject report = lastUpload();
        assertEquals("356938035643809", report.get("serial").getAsString());
        // The file name is built from the device model. Only the prefix is fixed, because the text
        // after the final dash varies.
        assertTrue(report.get("fileName").getAsString().startsWith("bugreport-" + Build.MODEL + "-"));
        assertTrue(report.get("data").getAsString().contains("Build fingerprint: '" + Build.FINGERPRINT + "'"));

        // Declined later: the scheduled job ends without uploading and without a retry.
        EulaUtils.declineEula(context(), prefs);
        // run returns the job instance, so its shadow can report how the job ended.
        BatteryJob job = run(BatteryJob.class);
        assertTrue(shadowOf(job).getIsJobFinished());
        // The job finishes without a reschedule, so the declined EULA is not treated as a failure
        // to retry later.
        assertFalse(shadowOf(job).getIsRescheduleNeeded());
        assertEquals(before + 1, uploads());
    }

    @Test
    public void periodicBatteryWorkUploadsTheReport() throws Exception {
        EulaUtils.acceptEula(context(), prefs);
        // As the privacy settings do when battery statistics are switched on.
        BatteryWork.Companion.activateWorkManager("DefaultBatteryEnable", prefs, context());

        // WorkManager's system job for this work, run as the system runs it.
        String id = WorkManager.getInstance(context()).getWorkInfosByTag(BatteryWork.Companion.getBatteryWorkTag()).get()
                .get(0).getId().toString();
        // WorkManager schedules the system job asynchronously, so the test polls until the job
        // exists.
        waitFor(() -> job(id) != null);
        // The system starts it once its initial delay has passed (WorkManager checks that on the wall clock).
        long due = System.currentTimeMillis() + job(id).getMinLatencyMillis();
        // This waits in real time until the job's minimum latency has passed. A zero latency
        // passes at once.
        waitFor(() -> System.currentTimeMillis() >= due);
        int before = uploads();
        run(SystemJobService.class, job(id));
        // The upload may arrive after run returns, so the test polls for it instead of asserting
        // right away.
        waitFor(() -> uploads() == before + 1);
        assertEquals("356938035643809", lastUpload().get("serial").getAsString());
    }
}
