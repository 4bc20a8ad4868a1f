/*
 * Base for tests of JobScheduler jobs and WorkManager work. Before each test, connectedPhone
 * prepares the device. pending finds a scheduled job by its service class. run builds that service
 * with Robolectric, calls onStartJob with parameters made from the scheduled JobInfo and, if the
 * job keeps working, waits for jobFinished. runWork finds the system jobs WorkManager created for
 * a worker's enqueued work and runs each through SystemJobService once its delay has passed.
 */
package com.velnenor.support.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;

import com.velnenor.support.AppTest;

import org.junit.Before;

import java.util.function.Supplier;
import org.robolectric.Robolectric;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

/**
 * Base of the background job tests: a phone on Wi-Fi without the credential manager service, whose JobScheduler jobs are run
 * the way the system runs them (service created, onStartJob with the job the app scheduled).
 */
public abstract class BackgroundJobs extends AppTest {

    /** A phone on validated Wi-Fi, without the credential manager service. */
    @Before
    public void device() {
        connectedPhone();
    }

    /** Runs the system jobs of this worker's enqueued work as the system runs them, once each is due. */
    protected static void runWork(Class<?> worker) throws Exception {
        // WorkManager tags work with the worker's class name, so this finds every request for that
        // worker.
        for (WorkInfo work : WorkManager.getInstance(context()).getWorkInfosByTag(worker.getName()).get()) {
            // Only enqueued work still has a system job to run, so work in any other state is
            // skipped.
            if (work.getState() != WorkInfo.State.ENQUEUED) continue;
            String id = work.getId().toString();
            // The JobScheduler job is matched to the work through the work spec id in its extras.
            // The lookup is a supplier so the wait can repeat it until the job exists.
            Supplier<JobInfo> job = () -> scheduler().getAllPendingJobs().stream()
                    .filter(j -> id.equals(j.getExtras().getString("EXTRA_WORK_SPEC_ID"))).findFirst().orElse(null);
            waitFor(() -> job.get() != null);
            // The due time counts from now rather than from enqueueing. For example, a latency of
            // 3000 ms waits until 3 s after this point.
            long due = System.currentTimeMillis() + job.get().getMinLatencyMillis();
            waitFor(() -> System.currentTimeMillis() >= due);
            // The job is looked up again, so the JobInfo that runs is the one pending now.
            run(SystemJobService.class, job.get());
        }
    }

    protected static JobScheduler scheduler() {
        return context().getSystemService(JobScheduler.class);
    }

    /** The pending job whose service is the given class, or null. */
    protected static JobInfo pending(Class<? extends JobService> service) {
        return scheduler().getAllPendingJobs().stream()
                .filter(j -> j.getService().getClassName().equals(service.getName())).findFirst().orElse(null);
    }

    /** Starts the pending job of this service and, when it works on in the background, waits for jobFinished. */
    protected static <T extends JobService> T run(Class<T> service) {
        JobInfo job = pending(service);
        // An unscheduled job fails the test with the service's name instead of a
        // NullPointerException.
        if (job == null) throw new AssertionError(service.getSimpleName() + " is not scheduled");
        return run(service, job);
    }

    protected static <T extends JobService> T run(Class<T> service, JobInfo job) {
        T s = Robolectric.buildService(service).create().get();
        // Only the job id, the extras and the transient extras come from the JobInfo. The
        // remaining arguments are null, 0 or false.
        JobParameters params = new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                null, 0, false, false, false, null, null, null);
        // true from onStartJob means the job goes on in the background, and the wait ends when the
        // shadow records jobFinished. false means it finished inside onStartJob.
        if (s.onStartJob(params)) waitFor(() -> shadowOf(s).getIsJobFinished());
        return s;
    }
}
