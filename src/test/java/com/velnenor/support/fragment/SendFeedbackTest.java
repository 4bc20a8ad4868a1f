/*
 * Fills in the feedback form from the overflow menu and sends it, then plays the job scheduler's
 * part by building the feedback job service and starting it with the pending job's parameters.
 * With the screenshot box ticked, the job is delayed 15 s and needs an unmetered network. Run at
 * 15 s it asks to be rescheduled; run again 16 s later it uploads the text and a PNG part. With
 * the box unticked, the job has no delay and uploads only the text. Empty forms, including an
 * empty second text after Not helpful, are refused with a toast and no job is scheduled.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.velnenor.support.MainScreenTest;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.home.HomeFragment;
import com.velnenor.support.service.BatteryJob;
import com.velnenor.support.service.DeviceFactsJob;
import com.velnenor.support.service.FeedbackJob;
import com.velnenor.support.service.JobSchedulerUtilKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import server.SupportServer;

/** Send feedback from the overflow menu, with the screenshot the app takes of the screen and without it. */
public class SendFeedbackTest extends MainScreenTest {
    /**
     * Job id the app gives the feedback job, used to find it among the pending jobs.
     */
    private static final int FEEDBACK_JOB = JobSchedulerUtilKt.getJobId(FeedbackJob.class);

    @Test
    public void feedbackWithAndWithoutTheScreenshotReachesTheServer() {
        InDeviceMainActivity activity = start();
        openFeedback(activity);
        // The form already carries a screenshot when it opens, so ticking the box only decides
        // whether the screenshot is sent.
        assertNotNull(top(activity).getArguments().getString(SendFeedbackFragment.KEY_SCREENSHOT));
        ((EditText) activity.findViewById(R.id.edit_text)).setText("The battery drains overnight");
        ((CheckBox) activity.findViewById(R.id.check_box_screenshot)).setChecked(true);
        menu(activity, R.id.send_feedback);
        assertEquals(activity.getString(R.string.send_feedback_thanks_v2), ShadowToast.getTextOfLatestToast());
        waitFor(() -> top(activity) instanceof HomeFragment);

        // Device facts and battery stats go first; the feedback waits 15 s and yields the network to them.
        JobInfo job = pendingJob(FEEDBACK_JOB);
        assertEquals(15_000, job.getMinLatencyMillis());
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, job.getNetworkType());
        assertNotNull(pendingJob(JobSchedulerUtilKt.getJobId(DeviceFactsJob.class)));
        assertNotNull(pendingJob(JobSchedulerUtilKt.getJobId(BatteryJob.class)));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        FeedbackJob early = run(job);
        // At 15 s the job does not upload yet; it asks the scheduler to run it again.
        assertTrue(shadowOf(early).getIsRescheduleNeeded());
        assertTrue(server.uploads("/survey/feedback").isEmpty());

        // Another 16 s, which makes 31 s after sending, is enough for the upload to go.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        run(job);
        waitFor(() -> server.uploads("/survey/feedback").size() == 1);
        SupportServer.Upload upload = server.uploads("/survey/feedback").get(0);
        assertEquals("The battery drains overnight", upload.query().get("feedback"));
        SupportServer.Part screenshot = upload.part("screenshot");
        assertEquals("image/png", screenshot.contentType());
        // The first four bytes are the PNG file signature, which shows the part holds an image and
        // not the text.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(screenshot.data(), 4));

        // Without the box ticked only the text goes, at once, on any network.
        openFeedback(activity);
        ((EditText) activity.findViewById(R.id.edit_text)).setText("Found the answer, thanks");
        menu(activity, R.id.send_feedback);
        job = pendingJob(FEEDBACK_JOB);
        assertEquals(0, job.getMinLatencyMillis());
        run(job);
        waitFor(() -> server.uploads("/survey/feedback").size() == 2);
        upload = server.uploads("/survey/feedback").get(1);
        assertEquals("Found the answer, thanks", upload.query().get("feedback"));
        assertNull(upload.part("screenshot"));
        // Even without a screenshot the upload carries a part named dummy, so the request is still
        // multipart.
        assertEquals("dummy123", new String(upload.part("dummy").data()));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        InDeviceMainActivity activity = start();
        openFeedback(activity);
        String empty = activity.getString(R.string.send_feedback_toast_empty);
        menu(activity, R.id.send_feedback);
        assertEquals(empty, ShadowToast.getTextOfLatestToast());

        // "Not helpful" asks for a second text, which must be filled in too.
        View no = activity.findViewById(R.id.edit_text_feedback_no);
        assertFalse(no.isShown());
        activity.findViewById(R.id.radio_helpful_no).performClick();
        assertTrue(no.isShown());
        ((EditText) activity.findViewById(R.id.edit_text)).setText("Could not find the setting");
        // Without this reset, the earlier toast would satisfy the next assertion whatever happens.
        ShadowToast.reset();
        menu(activity, R.id.send_feedback);
        assertEquals(empty, ShadowToast.getTextOfLatestToast());
        assertTrue(top(activity) instanceof SendFeedbackFragment);
        assertNull(pendingJob(FEEDBACK_JOB));
    }

    private static void openFeedback(InDeviceMainActivity activity) {
        menu(activity, R.id.overflow_send_feedback);
        waitFor(() -> top(activity) instanceof SendFeedbackFragment);
    }

    /** Runs the scheduled job as JobScheduler does: a new service instance gets the job's parameters. */
    private static FeedbackJob run(JobInfo job) {
        FeedbackJob service = Robolectric.buildService(FeedbackJob.class).create().get();
        // onStartJob returning true means the work goes on after the call returns, which is why
        // callers wait for the upload.
        assertTrue(service.onStartJob(params(job)));
        // The service is returned so the caller can ask its shadow whether a reschedule was
        // requested.
        return service;
    }
}
