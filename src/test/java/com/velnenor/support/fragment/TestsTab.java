/*
 * Drives the app's Tests tab the way a person would and reads back what it stores. openTests
 * starts the app, answers the setup permission dialog, opens the tab and waits for a filled list.
 * The row helpers then find tests in that list, and tap, swipe and idle advance Robolectric's
 * paused main looper between steps. stored and results read the results provider and rely on the
 * static run counts, which noRunsYet clears before each test. closePermissionDialog and runJobs
 * stand in for the system: one answers a permission request, the other runs scheduled jobs.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.diagnostics.content.ResultContentProvider;
import com.velnenor.diagnostics.persistence.AiddaDBHelper;
import com.velnenor.support.MainScreenTest;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Tests tab as a person reaches it (app started, first-run screens accepted, tab tapped, about card dismissed),
 * and the steps a person takes in a hardware test.
 */
public abstract class TestsTab extends MainScreenTest {
    /**
     * The action and extras of the platform's permission-request intent. closePermissionDialog
     * finds the request by this action and sends the names and results back under the same extras.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** How often each test has run, by TestId name. */
    private static final Map<String, Integer> runs = new HashMap<>();

    /** Every test starts in a new process, on a device that has run no hardware test yet. */
    @Before
    public void noRunsYet() {
        // The helper's shared instance and the run counts are static, so both outlive a single
        // test; closing the instance and clearing the counts keeps an earlier test's state out of
        // this one.
        AiddaDBHelper.getInstance(context()).close();
        runs.clear();
    }

    /**
     * Returns the activity with the Tests tab on top and its list filled, so callers can look up
     * rows right away. The steps must run in this order: each one waits for the screen the
     * previous step brings up.
     */
    protected static InDeviceMainActivity openTests() {
        InDeviceMainActivity activity = start();
        // The notification permission dialog of the setup screens, answered Allow there, closes.
        closePermissionDialog(activity, true);
        activity.findViewById(R.id.action_tests).performClick();
        waitFor(() -> top(activity) instanceof TestListFragment);
        waitFor(() -> activity.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        // The about card is shown only on some visits, so it is dismissed only when it is visible.
        if (activity.findViewById(R.id.prepare_user_about_tests).getVisibility() == View.VISIBLE) {
            tap(find(activity, activity.getString(R.string.device_issue_card_button_dismiss)));
        }
        waitFor(() -> !testNames(activity).isEmpty());
        return activity;
    }

    /** The names of the tests the list offers, in order. */
    protected static List<String> testNames(InDeviceMainActivity activity) {
        // Only rows the RecyclerView currently has laid out are children, so a test scrolled out
        // of view is not listed; rows with no test_name view or with empty text are skipped.
        List<String> names = new ArrayList<>();
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.test_name);
            if (name != null && name.length() > 0) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Returns the laid-out row whose test_name text equals the string of nameRes; if no row
     * matches, it throws an AssertionError that lists the names shown.
     */
    protected static View row(InDeviceMainActivity activity, int nameRes) {
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.test_name);
            if (name != null && activity.getString(nameRes).contentEquals(name.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no test " + activity.getString(nameRes) + " in " + testNames(activity));
    }

    /** Taps the test in the list and waits for its screen. */
    protected static void startTest(InDeviceMainActivity activity, int nameRes) {
        tap(row(activity, nameRes));
        waitFor(() -> top(activity) instanceof TestFragment);
    }

    /** The touch test with a finger drawn in both steps, each answered Yes. */
    protected static void passTouchTest(InDeviceMainActivity activity) {
        // Each step is a swipe followed by a tap on Yes; the second step needs its tracing view to
        // be ready before the swipe counts.
        startTest(activity, R.string.test_list_touchscreen);
        swipe(activity.findViewById(R.id.touch_view));
        tap(activity.findViewById(R.id.buttonTestPassed));
        // The second step's course can be traced once its cover is drawn.
        View course = activity.findViewById(R.id.tracing_view);
        // The view's private mTouchEffectAnimator field is read by reflection; the swipe waits
        // until it is set.
        waitFor(() -> ReflectionHelpers.getField(course, "mTouchEffectAnimator") != null);
        swipe(course);
        tap(activity.findViewById(R.id.buttonTestPassed));
    }

    /** What the list shows for the test's last run: "passed", "failed" or "" (never run). */
    protected static String lastRun(InDeviceMainActivity activity, int nameRes) {
        // The success marker is checked first; a row showing neither marker gives the empty
        // string.
        View row = row(activity, nameRes);
        if (row.findViewById(R.id.test_last_run_success).getVisibility() == View.VISIBLE) return "passed";
        if (row.findViewById(R.id.test_last_run_fail).getVisibility() == View.VISIBLE) return "failed";
        return "";
    }

    /**
     * Back on the list after the test named testName (a TestId) ended: the result its run stored, "passed" or
     * "failed".
     */
    protected static String stored(InDeviceMainActivity activity, String testName) {
        // merge counts the calls per name, so the first call gives 1 and the second gives 2. On a
        // second call the wait holds until at least two results are stored and the list is back.
        // The test then asserts exactly two and returns results.get(1). Any extra stored row fails
        // the assertion.
        int run = runs.merge(testName, 1, Integer::sum);
        waitFor(() -> top(activity) instanceof TestListFragment && results(testName).size() >= run
                && !testNames(activity).isEmpty());
        List<String> results = results(testName);
        assertEquals(run, results.size());
        return results.get(run - 1);
    }

    /** The stored results of the test named testName, oldest first, as "passed" or "failed". */
    protected static List<String> results(String testName) {
        List<String> out = new ArrayList<>();
        // Rows come back ordered by completion time. Matching on the name followed by "=" keeps a
        // name from matching a longer name that starts with it; "=1" counts as passed and any
        // other value as failed.
        for (String row : query(ResultContentProvider.TEST_RESULTS_URI)) {
            if (row.startsWith(testName + "=")) out.add(row.endsWith("=1") ? "passed" : "failed");
        }
        return out;
    }

    /** The system's permission dialog, answered by the person: the answer goes back to the activity. */
    protected static void closePermissionDialog(Activity activity, boolean allow) {
        Intent dialog = null;
        // Every started-activity intent is taken off the queue and only the last permission
        // request is kept, so other started intents are used up here.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (REQUEST_PERMISSIONS.equals(i.getAction())) dialog = i;
        }
        if (dialog == null) throw new AssertionError("no permission dialog");
        String[] names = dialog.getStringArrayExtra(NAMES);
        // Granting happens only on allow. The results array is then read back from
        // checkSelfPermission, so with allow false each name reports its current state rather than
        // a forced denial.
        if (allow) shadowOf(activity.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = activity.checkSelfPermission(names[i]);
        }
        // The dialog covers the activity until it is answered.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume"));
        // Idling for zero time runs the main-looper work the result and resume posted.
        idle(Duration.ZERO);
    }

    /** A person's tap after reading the screen (taps close after the last one are ignored). */
    protected static void tap(View v) {
        // Waiting two seconds runs all work already due and puts time between this tap and the
        // previous one. The zero idle afterwards runs what the click posted.
        idle(Duration.ofSeconds(2));
        v.performClick();
        idle(Duration.ZERO);
    }

    /** A finger drawn across the view. */
    protected static void swipe(View v) {
        // Worked example: DOWN at (10,10); nine MOVEs 10 ms apart, each 20 px right and 15 px
        // down, the last at (190,145); UP at (190,145) 100 ms after DOWN. The looper then idles
        // for the same 100 ms.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i < 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 20, 10 + i * 15, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 190, 145, 0));
        idle(Duration.ofMillis(100));
    }

    /**
     * Advances the paused main looper's clock by d and runs every task that falls due;
     * Duration.ZERO runs only tasks already due.
     */
    protected static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /**
     * Runs every job the app scheduled for this service as the system does, each until it is done (a job that asks
     * to be run again is, after its backoff); returns how many jobs ran.
     */
    protected static int runJobs(Class<? extends JobService> service) {
        // Works on each pending job whose service class matches and makes at most three attempts
        // per job, each with a newly created service instance.
        JobScheduler scheduler = context().getSystemService(JobScheduler.class);
        int count = 0;
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (!job.getService().getClassName().equals(service.getName())) continue;
            for (int attempt = 0; attempt < 3; attempt++) {
                JobService s = Robolectric.buildService(service).create().get();
                // onStartJob returning false means the job is done at once. Otherwise the loop
                // waits for jobFinished, and a reschedule request idles for the job's initial
                // backoff before the next attempt.
                if (!s.onStartJob(params(job))) break;
                waitFor(() -> shadowOf(s).getIsJobFinished());
                if (!shadowOf(s).getIsRescheduleNeeded()) break;
                idle(Duration.ofMillis(job.getInitialBackoffMillis()));
            }
            // A one-off job that is done is no longer pending.
            scheduler.cancel(job.getId());
            count++;
        }
        return count;
    }

    /** The rows a query on the results provider returns, as "testName=testSuccessful". */
    protected static List<String> query(Uri uri) {
        List<String> rows = new ArrayList<>();
        // The cursor is sorted by testCompletedAt and closed by try-with-resources; each row
        // becomes the name, "=" and the testSuccessful integer.
        try (Cursor c = context().getContentResolver().query(uri, null, null, null, "testCompletedAt")) {
            while (c.moveToNext()) {
                rows.add(c.getString(c.getColumnIndexOrThrow("testName")) + "="
                        + c.getInt(c.getColumnIndexOrThrow("testSuccessful")));
            }
        }
        return rows;
    }
}
