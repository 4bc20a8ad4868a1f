/*
 * Drives the battery screens end to end through the DeviceScreens helpers. A sticky battery
 * broadcast sets the device state, openBattery navigates from Home through Device overview to
 * Battery, and taps move on by visible text. One test checks that the feedback questions stay
 * unavailable until runQuestionsSync has run the sync job service by hand, then walks two pages of
 * answers into the issue articles. The other checks that the level, the temperature warning and
 * the charging state follow new broadcasts while the screen stays open.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.service.questions.FeedbackQuestionsSyncJob;
import com.velnenor.support.service.JobSchedulerUtilKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Battery -> battery feedback questions (from the server) -> battery issue articles. */
public class BatteryFragmentTest extends DeviceScreens {

    @Test
    public void feedbackQuestionsFromTheServerLeadToTheIssueArticles() {
        // The battery is set before the app starts, so the first screen already reads level 15 and
        // unplugged.
        battery(15, 0, BatteryManager.BATTERY_HEALTH_GOOD);
        InDeviceMainActivity activity = openBattery();
        // The questions are not synced yet: the tip says so and stays.
        tap(activity, activity.getString(R.string.dashboard_battery_question_title));
        waitFor(() -> shows(activity, activity.getString(R.string.no_network_hint_enable)));
        // Without synced questions, the tap only shows the hint and leaves Battery on top instead
        // of opening the feedback screen.
        assertTrue(top(activity) instanceof BatteryFragment);

        // The daily sync Home scheduled runs; then the questions come from the server, one page at a time.
        runQuestionsSync();
        tap(activity, activity.getString(R.string.dashboard_battery_question_title));
        waitFor(() -> top(activity) instanceof BatteryFeedBackFragment);
        // The answer texts are literals from the server's question pages, not string resources.
        tap(activity, "The battery drains fast");
        tap(activity, activity.getString(R.string.next));
        waitFor(() -> shows(activity, "The phone gets hot"));
        tap(activity, "The phone gets hot");
        tap(activity, activity.getString(R.string.web_survey_done));
        waitFor(() -> top(activity) instanceof BatteryIssueFragment);
        waitFor(() -> shows(activity, "Battery care"));
    }

    @Test
    public void theScreenFollowsLevelChargingAndHealth() {
        // Level 4 with overheat health should show the notification icon and, from the sub header,
        // the hot temperature dialog.
        battery(4, 0, BatteryManager.BATTERY_HEALTH_OVERHEAT);
        InDeviceMainActivity activity = openBattery();
        assertTrue(shows(activity, "4%"));
        ImageView notice = activity.findViewById(R.id.icon_notification);
        assertEquals(View.VISIBLE, notice.getVisibility());
        tap(activity, activity.getString(R.string.battery_list_object_sub_header));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(textsIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.battery_temperature_hot_body)));

        // This sticky broadcast replaces the earlier one, and the open screen picks it up without
        // being reopened.
        battery(60, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_HEALTH_GOOD);
        waitFor(() -> shows(activity, "60%"));
        assertTrue(shows(activity, activity.getString(R.string.battery_estimated_battery_time_charging)));
    }

    private static InDeviceMainActivity openBattery() {
        InDeviceMainActivity activity = start();
        tap(activity, activity.getString(R.string.device_overview_title));
        waitFor(() -> top(activity) instanceof DeviceOverviewFragment);
        tap(activity, activity.getString(R.string.dash_board_battery));
        waitFor(() -> top(activity) instanceof BatteryFragment);
        return activity;
    }

    private static void runQuestionsSync() {
        // The service is built and created directly, as the system would do before running the
        // job.
        FeedbackQuestionsSyncJob job = Robolectric.buildService(FeedbackQuestionsSyncJob.class).create().get();
        // onStartJob returning true means the job goes on working in the background, so the wait
        // polls until the shadow records that the job finished.
        assertTrue(job.onStartJob(params(pendingJob(JobSchedulerUtilKt.getJobId(FeedbackQuestionsSyncJob.class)))));
        waitFor(() -> shadowOf(job).getIsJobFinished());
    }
}
