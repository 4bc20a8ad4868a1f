/*
 * Job service that uploads a user's feedback text and an optional screenshot through FeedBackApi.
 * scheduleFeedback stores the feedback, the support-app value and the screenshot path in the job
 * extras, and chooses the network requirement. onStartJob reads them back, merges them into a copy
 * of the injected feedback parameters and subscribes ResponseObserver to sendFeedback. The running
 * params are kept in a field so the observer can end the job, retry it, or reschedule it without a
 * screenshot when the file is missing.
 */
package com.velnenor.support.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Pair;

import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.injection.components.AppComponent;
import com.velnenor.support.injection.components.DaggerServiceComponent;
import com.velnenor.support.injection.modules.fragment.FeedBackModule;
import com.velnenor.support.injection.scopes.Feedback;
import com.velnenor.support.server.communication.api.FeedBackApi;
import com.velnenor.support.util.ImageFileMetadata;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.ScreenshotFileValidationKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A job service that sends user feedback, fired by the JobScheduler.
 */
public class FeedbackJob extends JobService {

    /**
     * Placeholder form part used when no usable screenshot is attached, so each request carries
     * exactly one multipart part.
     */
    private static final String FORM_NAME_NO_SCREENSHOT = "dummy";
    private static final String FORM_NAME_SCREENSHOT = "screenshot";
    private static final String FORM_VALUE_NO_SCREENSHOT = "dummy123";

    /**
     * Extras keys written by scheduleFeedback and read back in onStartJob, and also in
     * ResponseObserver when a file is missing.
     */
    private static final String KEY_FEEDBACK = "KEY_FEEDBACK";
    private static final String KEY_FEEDBACK_SUPPORT_APP = "KEY_FEEDBACK_SUPPORT_APP";
    private static final String KEY_SCREENSHOT_FILE = "KEY_SCREENSHOT_FILE";

    /**
     * Query parameter names under which the feedback text and the support-app value are sent.
     */
    private static final String QUERY_FEEDBACK = "feedback";
    private static final String QUERY_FEEDBACK_SUPPORT_APP = "feedback_support_app";

    private DisposableCompletableObserver mObserver;
    private JobParameters mRunningParams;

    /**
     * Base query parameters; onStartJob copies this map before adding the per-job entries.
     */
    @Inject
    @Feedback
    Map<String, String> mFeedbackParams;

    @Inject
    FeedBackApi mFeedBackApi;


    /**
     * Schedules a job to run as soon as there is network; a screenshot can also be sent.
     *
     * @param context          to reach the application
     * @param feedback         text entered by the user in the feedback form
     * @param fromSupportApp   value sent as the support app feedback parameter
     * @param screenshot       absolute file path of the screenshot
     * @param minimumLatencyMs minimum latency before the job may run
     */
    public static void scheduleFeedback(Context context, String feedback, String fromSupportApp,
                                        String screenshot, long minimumLatencyMs) {
        // Without a JobScheduler service nothing is scheduled.
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        if (jobScheduler != null) {
            PersistableBundle extras = new PersistableBundle();
            extras.putString(KEY_FEEDBACK, feedback);
            extras.putString(KEY_FEEDBACK_SUPPORT_APP, fromSupportApp);
            extras.putString(KEY_SCREENSHOT_FILE, screenshot);

            ComponentName component = new ComponentName("com.velnenor.support", FeedbackJob.class.getName());
            JobInfo.Builder builder = new JobInfo.Builder(JobSchedulerUtilKt.getJobId(FeedbackJob.class), component)
                    .setPersisted(false)
                    .setExtras(extras);

            // A null or empty path needs any network, while a screenshot path waits for an
            // unmetered one.
            if (TextUtils.isEmpty(screenshot)) {
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            } else {
                // If bundling with screenshot must be only of network type NETWORK_TYPE_UNMETERED
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
            }

            // A latency of zero or below leaves the job with no minimum delay.
            if (minimumLatencyMs > 0) {
                builder.setMinimumLatency(minimumLatencyMs);
            }
            // The job ID is fixed for this class, so a new schedule replaces any pending feedback
            // job together with its extras.
            jobScheduler.schedule(builder.build());
        }
    }

    /**
     * Schedules a job without screenshot to run as soon as there is network.
     *
     * @param context        to reach the application
     * @param feedback       text entered by the user in the feedback form
     * @param fromSupportApp value sent as the support app feedback parameter
     */
    public static void scheduleFeedback(Context context, String feedback, String fromSupportApp) {
        // With an empty screenshot path and zero latency, the job needs any network and has no
        // delay.
        scheduleFeedback(context, feedback, fromSupportApp, "", 0);
    }


    @Override
    public void onCreate() {
        AppComponent appComponent = ((InDeviceApplication) getApplication()).getAppComponent();
        DaggerServiceComponent.builder()
                .feedBackModule(new FeedBackModule())
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // While the network is marked as occupied, the job ends at once and asks to be rescheduled
        // instead of uploading.
        JobScheduler js = getSystemService(JobScheduler.class);
        if (js != null && JobSchedulerUtilKt.isNetworkOccupied(js)) {
            jobFinished(params, true);
            return true;
        }
        mRunningParams = params;
        final PersistableBundle extras = mRunningParams.getExtras();
        final String feedback = PersistableBundleWorkaroundKt.getStringWorkaround(extras, KEY_FEEDBACK, "");
        final String fromSupportApp = PersistableBundleWorkaroundKt.getStringWorkaround(extras, KEY_FEEDBACK_SUPPORT_APP, "");
        final String screenshot = PersistableBundleWorkaroundKt.getStringWorkaround(extras, KEY_SCREENSHOT_FILE, "");
        // The put calls below change only this copy, so the injected map keeps its base entries.
        final Map<String, String> queryParams = new HashMap<>(mFeedbackParams);
        queryParams.put(QUERY_FEEDBACK, feedback);
        queryParams.put(QUERY_FEEDBACK_SUPPORT_APP, fromSupportApp);

        mObserver = new ResponseObserver();

        // The request runs on io, and the observer callbacks run on the main thread.
        sendFeedback(mFeedBackApi, queryParams, screenshot)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);

        // Returning true keeps the job active until ResponseObserver calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Cancels the upload in flight; returning false asks the system not to reschedule the
        // stopped job.
        mObserver.dispose();
        return false;
    }

    /**
     * Builds the screenshot part inside Single.create, so that work runs on the scheduler chosen
     * by subscribeOn; the query map and the part are then sent together.
     */
    private Completable sendFeedback(FeedBackApi feedBackApi, final Map<String, String> queryParams, final String screenshot) {
        return Single.<Pair<Map<String, String>, MultipartBody.Part>>create(emitter -> {
            MultipartBody.Part screenshotPart;
            // A screenshot is attached only if the path is non-empty and passes both the size
            // check and the format check.
            if (TextUtils.isEmpty(screenshot)
                    || !ScreenshotFileValidationKt.isScreenshotFileSizeValid(screenshot)
                    || !ScreenshotFileValidationKt.isScreenshotFileFormatValid(screenshot)) {
                screenshotPart = MultipartBody.Part.createFormData(FORM_NAME_NO_SCREENSHOT, FORM_VALUE_NO_SCREENSHOT);
            } else {
                File screenshotFile = new File(screenshot);
                // The body is tagged with the PNG media type whatever the file is, and it is sent
                // under the file's own name.
                RequestBody requestBody = RequestBody.create(screenshotFile, ImageFileMetadata.PNG.getMediaType());
                screenshotPart = MultipartBody.Part.createFormData(FORM_NAME_SCREENSHOT, screenshotFile.getName(), requestBody);
            }
            emitter.onSuccess(new Pair<>(queryParams, screenshotPart));
        }).flatMapCompletable(parts -> feedBackApi.sendFeedback(parts.first, parts.second));
    }

    class ResponseObserver extends DisposableCompletableObserver {
        @Override
        public void onComplete() {
            InDeviceLog.i("Feedback sent successfully.");
            jobFinished(mRunningParams, false);
        }

        @Override
        public void onError(Throwable e) {
            InDeviceLog.e("Failed to send feedback", e);
            // A missing file would fail every retry, so the feedback is rescheduled through the
            // short overload without a screenshot, and this job ends without a retry.
            if (e instanceof FileNotFoundException) {
                // in case of not found feedback will never be sent, so reschedule a non-attached screenshot job
                PersistableBundle extras = mRunningParams.getExtras();
                final String feedback = PersistableBundleWorkaroundKt.getStringWorkaround(extras, KEY_FEEDBACK, "");
                final String fromSupportApp = PersistableBundleWorkaroundKt.getStringWorkaround(extras, KEY_FEEDBACK_SUPPORT_APP, "");
                scheduleFeedback(getApplicationContext(), feedback, fromSupportApp);
                jobFinished(mRunningParams, false);
            } else {
                // Any other failure ends the job with a retry request, so the system runs it again
                // later with the same extras.
                jobFinished(mRunningParams, true);
            }
        }
    }
}
