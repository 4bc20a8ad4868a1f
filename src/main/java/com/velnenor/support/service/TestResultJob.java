/*
 * Uploads a single test result to the server through the Android JobScheduler. scheduleTestResult
 * gathers device identifiers and build info, serializes them with the test outcome into a JSON
 * string, and stores that string in the extras of a persisted job. When the system later starts
 * the job, onStartJob checks three gates, decodes the JSON back into a TestResultBean and
 * subscribes a ResponseObserver to the report call. That observer is kept in mObservers under the
 * job id so onStopJob can dispose it. On completion or error the observer removes its entry and
 * calls jobFinished.
 */
package com.velnenor.support.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.velnenor.diagnostics.content.TestParams;
import com.velnenor.diagnostics.report.model.TestResultBean;
import com.velnenor.diagnostics.utilities.Utilities;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.R;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.fragment.SendFeedbackFragment;
import com.velnenor.support.injection.components.AppComponent;
import com.velnenor.support.injection.components.DaggerServiceComponent;
import com.velnenor.support.injection.modules.service.ReportModule;
import com.velnenor.support.server.communication.api.ReportApi;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.XperiaServicesUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Service responsible for posting new test results to the server.
 */
public class TestResultJob extends JobService {

    /**
     * Extras key that carries the serialized result from scheduleTestResult to onStartJob; both
     * sides must use the same key.
     */
    private static final String KEY_TESTPARAMS = "KEY_TESTPARAMS";

    /**
     * Params of the most recently started job. Each ResponseObserver keeps its own params.
     */
    private JobParameters mRunningParams;
    private DisposableCompletableObserver mObserver;
    /**
     * Live upload observers keyed by job id: added on subscribe, removed on completion, error or
     * stop. JobService callbacks and the observer callbacks (delivered on the main thread) all
     * touch this map.
     */
    private final SparseArray<DisposableCompletableObserver> mObservers = new SparseArray<>();

    /**
     * The three injected fields are package-visible so the member injector in this package can
     * assign them during onCreate.
     */
    @Inject
    ReportApi mApi;

    @Inject
    Gson mGson;

    @Inject
    SharedPreferences mSharedPreferences;

    /**
     * Schedule a JobService to post a new testresult to the server.
     *
     * @param context   App context.
     * @param testParam Testresults from a single test.
     * @param gson      Instance of Gson.
     */
    public static void scheduleTestResult(Context context,
            TestParams testParam, Gson gson, String testName, long timestampInMillis) {
        // Without a scheduler nothing is queued and the result is dropped without any error.
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        if (scheduler != null) {
            ComponentName componentName = new ComponentName("com.velnenor.support",
                    TestResultJob.class.getName());

            // The job id comes from the test and sub-test names. If a job with the same id is
            // still pending, JobScheduler.schedule replaces it, so only the latest result for that
            // id gets uploaded.
            final int jobId = JobSchedulerUtilKt
                    .getJobId(TestResultJob.class, testName, testParam.getSubTestName());

            // The full payload is built at schedule time, while device information is read from
            // this context; onStartJob later only deserializes it.
            String testResultJson = createTestResultJson(
                    testParam,
                    testName,
                    timestampInMillis,
                    gson,
                    context);
            // Extras of a persisted job must be a PersistableBundle, so the payload is stored as a
            // single string.
            PersistableBundle bundle = new PersistableBundle();
            bundle.putString(KEY_TESTPARAMS, testResultJson);

            // Any network type satisfies the constraint, so the job waits only for some
            // connectivity.
            scheduler.schedule(new JobInfo.Builder(jobId, componentName)
                    .setPersisted(true) // requires RECEIVE_BOOT_COMPLETED permission
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(bundle)
                    .build());
        }
    }

    /**
     * Dependencies are injected here, before the system calls onStartJob, which reads mApi, mGson
     * and mSharedPreferences.
     */
    @Override public void onCreate() {
        AppComponent appComponent =
                ((InDeviceApplication) getApplication()).getAppComponent();

        DaggerServiceComponent.builder()
                .reportModule(new ReportModule())
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override public boolean onStartJob(JobParameters params) {
        ResponseObserver observer = new ResponseObserver();
        observer.mParams = params;
        mObserver = observer;
        mRunningParams = params;

        Context context = getApplicationContext();
        CTA cta = CTA.getInstance(context);

        // If sending data is disabled in resources, the data grant is missing, or the EULA is not
        // accepted, returning false ends the job with no upload and no retry.
        if (!getApplicationContext()
                .getResources().getBoolean(R.bool.enable_send_data) || !cta
                .getGrant("ctaUseWifiAndMobileData") || !EulaUtils
                .hasAcceptedEula(context, mSharedPreferences)) {
            return false;
        }

        PersistableBundle bundle = params.getExtras();
        // A missing key yields the empty default, which ends the job through the else branch
        // below.
        String testResultJson = PersistableBundleWorkaroundKt.getStringWorkaround(bundle, KEY_TESTPARAMS, "");

        if (!TextUtils.isEmpty(testResultJson)) {
            // Reverses the gson.toJson done in createTestResultJson, so both sides must agree on
            // the TestResultBean shape.
            TestResultBean testResultBean = mGson
                    .fromJson(testResultJson, TestResultBean.class);
            // Stored before subscribing, so the entry exists before a callback can remove it or
            // onStopJob can look it up.
            mObservers.put(params.getJobId(), observer);
            // The request runs on the io scheduler and its outcome is delivered on the main
            // thread, where jobFinished is then called.
            mApi.reportTestResult(testResultBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            // True tells the system the work continues asynchronously, so ResponseObserver is
            // responsible for calling jobFinished.
            return true;
        } else {
            return false;
        }
    }

    @Override public boolean onStopJob(JobParameters params) {
        // The observer is always stored before onStartJob can return true, so it is present here.
        // Returning false means an interrupted upload is not retried.
        DisposableCompletableObserver observer = mObservers.get(params.getJobId());
        mObservers.remove(params.getJobId());
        if (observer != null) {
            // Disposing stops delivery, so neither onComplete nor onError runs, and jobFinished is
            // not called for a stopped job.
            observer.dispose();
        }
        return false;
    }

    private static String createTestResultJson(TestParams testParams, String testName,
            long timestampInMillis, Gson gson, Context context) {
        // Only the first element of the pair returned by getXSIds is sent.
        String xsId = XperiaServicesUtil.getXSIds(context.getContentResolver()).first;

        String imei1 = Utilities.getImei(context);
        String imei2 = Utilities.getImei(context, 1);
        // Second identifier: if slot 1 returns the same value as the default lookup (two nulls
        // count as equal under TextUtils.equals), slot 0 is read instead; otherwise slot 1's value
        // is used. Example: default "A" and slot 1 "A" give slot 0's value, while default "A" and
        // slot 1 "B" give "B".
        String imei = TextUtils.equals(imei1, imei2) ? Utilities.getImei(context, 0) : imei2;

        String modelName = android.os.Build.MODEL;
        String version = Build.ID;
        String swVersion = Build.VERSION.RELEASE;
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Arguments are positional and must follow the TestResultBean constructor order. The first
        // identifier falls back to getIdid when the default lookup is null or empty. Both results
        // are sent by their enum constant names.
        TestResultBean resultBean = new TestResultBean(
                testParams.getUniqueID(),
                TextUtils.isEmpty(imei1) ? Utilities.getIdid(context) : imei1,
                imei,
                androidId,
                xsId,
                modelName,
                "8.5.4",
                version,
                swVersion,
                testName,
                testParams.getManualResult().name(),
                timestampInMillis,
                testParams.getSubTestName(),
                testParams.getAutoResult().name(),
                testParams.getResultDetails(),
                testParams.getFeedbackId(),
                testParams.getFreeText(),
                testParams.getMiscData()
        );

        return gson.toJson(resultBean);
    }

    /**
     * Per-job completion handler; each instance keeps the params of the job it serves, so
     * overlapping jobs each finish with their own params.
     */
    class ResponseObserver extends DisposableCompletableObserver {
        JobParameters mParams;

        @Override public void onComplete() {
            // The static flag is set only after a successful upload, never on error.
            SendFeedbackFragment.IS_DEVICE_FACT = true;
            mObservers.remove(mParams.getJobId());
            // False means the system does not reschedule the job once the upload has finished.
            jobFinished(mParams, false);
        }

        @Override public void onError(Throwable e) {
            // Handled like success except that the flag is left unchanged; the failed result is
            // discarded rather than retried.
            mObservers.remove(mParams.getJobId());
            jobFinished(mParams, false);
        }
    }
}
