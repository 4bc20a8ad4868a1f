/*
 * Job service that collects device facts and uploads them through ReportApi once a network is
 * available. scheduleDeviceFacts stores the origin in the job extras, together with a reference
 * number for feedback origins. onStartJob reads the extras back, checks several gates and, if all
 * pass, subscribes ResponseObserver to a collect-then-upload chain. The running params and the
 * observer are kept in fields so the observer can call jobFinished and onStopJob can dispose of
 * the upload.
 */
package com.velnenor.support.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnenor.diagnostics.report.DeviceFactsCollector;
import com.velnenor.diagnostics.report.DeviceFactsOrigin;
import com.velnenor.diagnostics.report.model.DeviceFacts;
import com.velnenor.diagnostics.utilities.Utilities;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.datamodel.RestrictedMcc;
import com.velnenor.support.injection.components.AppComponent;
import com.velnenor.support.injection.components.DaggerServiceComponent;
import com.velnenor.support.injection.modules.service.ReportModule;
import com.velnenor.support.server.communication.api.ReportApi;
import com.velnenor.support.service.restrictedmcc.RestrictedMccWork;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.ExceptionLogger;
import com.velnenor.support.util.InDeviceLog;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

/**
 * A job service that reports Device Facts, fired by the JobScheduler.
 */
public class DeviceFactsJob extends JobService {

    /**
     * Extras key holding the origin name, which onStartJob reads back to rebuild the
     * DeviceFactsOrigin.
     */
    private static final String KEY_ORIGIN = "KEY_ORIGIN";

    /**
     * Extras key for the feedback reference; it is written only for SendFeedbackReference origins,
     * so other origins read back the default 0.
     */
    private static final String KEY_REFERENCE = "KEY_REFERENCE";
    private static final String TAG = DeviceFactsJob.class.getSimpleName();

    /**
     * Largest slice that bigLog passes to a single Log.i call.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    /**
     * Observer of the current upload; it is set only when onStartJob starts one.
     */
    private DisposableCompletableObserver mObserver;

    /**
     * Params of the running job, kept so the observer callbacks can pass them to jobFinished.
     */
    private JobParameters mRunningParams;

    @Inject
    ReportApi mApi;

    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    DeviceFactsCollector mDeviceFactsCollector;

    @Inject
    InDeviceSettings mSettings;

    /**
     * Schedule a job to run as soon as there is network.
     *
     * @param context to reach the application
     */
    public static void scheduleDeviceFacts(Context context, DeviceFactsOrigin origin) {
        // Without a JobScheduler service the method returns without scheduling anything.
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        if (jobScheduler != null) {
            boolean hasJob = JobSchedulerUtilKt.hasJob(jobScheduler, DeviceFactsJob.class);
            boolean canOverrideJob = DeviceFactsOrigin.isPrioritizedOrigin(origin);
            // A pending job is left alone unless the new origin is prioritized; scheduling under
            // the same job ID then replaces the pending job and its extras.
            if (!hasJob || canOverrideJob) {
                PersistableBundle extras = new PersistableBundle();
                extras.putString(KEY_ORIGIN, origin.getName());
                if (origin instanceof DeviceFactsOrigin.SendFeedbackReference) {
                    int reference = ((DeviceFactsOrigin.SendFeedbackReference) origin).getReference();
                    extras.putInt(KEY_REFERENCE, reference);
                }
                JobSchedulerUtilKt.setNetworkPriorityDuration(extras, NetworkPriorityDuration.MEDIUM_DURATION);
                ComponentName component = new ComponentName("com.velnenor.support", DeviceFactsJob.class.getName());
                // The job is not persisted across reboots and waits for any kind of network
                // connection.
                jobScheduler.schedule(new JobInfo.Builder(JobSchedulerUtilKt.getJobId(DeviceFactsJob.class), component)
                        .setPersisted(false)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setExtras(extras)
                        .build());
            }
        }
    }

    @Override
    public void onCreate() {
        // Injection must happen here, because onStartJob and isRestrictedMcc use the injected
        // fields.
        AppComponent appComponent = ((InDeviceApplication) getApplication()).getAppComponent();
        DaggerServiceComponent.builder()
                .reportModule(new ReportModule())
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        mRunningParams = params;
        Context context = getApplicationContext();
        CTA cta = CTA.getInstance(context);

        // A missing origin reaches getOriginFromNameAndReference as null, and a missing reference
        // reaches it as 0.
        String origin = PersistableBundleWorkaroundKt.getStringWorkaround(mRunningParams.getExtras(), KEY_ORIGIN, null);
        int feedbackReference = PersistableBundleWorkaroundKt.getIntWorkaround(mRunningParams.getExtras(), KEY_REFERENCE, 0);
        DeviceFactsOrigin originFromName = DeviceFactsOrigin.getOriginFromNameAndReference(origin, feedbackReference);

        boolean sendEnabled = getApplicationContext().getResources()
                .getBoolean(R.bool.enable_send_data);
        boolean sendAllowed = cta.getGrant("ctaUseWifiAndMobileData");
        boolean acceptedEula = EulaUtils.hasAcceptedEula(getApplicationContext(), mSharedPreferences);
        boolean isTimeToPost = Utilities.isTimeToPost(context, "deviceFactsPostTime");
        boolean isPrioritizedOrigin = DeviceFactsOrigin.isPrioritizedOrigin(originFromName);
        // An upload needs the build flag, the data grant, an accepted EULA and an MCC that is not
        // on the restricted list. Only a prioritized origin may skip the post interval, so a
        // non-prioritized origin that arrives inside the interval ends the job at once.
        if (sendEnabled && sendAllowed && acceptedEula && (isTimeToPost || isPrioritizedOrigin) && !isRestrictedMcc(mSettings.getMcc())) {
            mObserver = new ResponseObserver();

            // Both stages run on the io scheduler; flatMapCompletable hands the collected facts to
            // reportDeviceFacts, so the observer sees only completion or an error.
            mDeviceFactsCollector.get(getApplicationContext(), originFromName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMapCompletable(mApi::reportDeviceFacts)
                    .subscribe(mObserver);
            // Returning true tells the system that the work continues until ResponseObserver calls
            // jobFinished.
            return true;
        }
        // Returning false ends the job at once, and the send time is not updated.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Cancels the collection or upload in flight; returning true asks the system to reschedule
        // the job.
        mObserver.dispose();
        return true;
    }

    private void bigLog(String log) {
        if (log != null) {
            // Each slice covers i up to min(length, i + 4000), so a 9000-character string is
            // logged as pieces of 4000, 4000 and 1000 characters.
            for (int i = 0; i < log.length(); i += MAX_LOG_LENGTH) {
                Log.i(TAG, log.substring(i, Math.min(log.length(), i + MAX_LOG_LENGTH)));
            }
        }
    }

    private void log(DeviceFacts facts) {
        bigLog(new Gson().toJson(facts));
    }

    class ResponseObserver extends DisposableCompletableObserver {
        @Override
        public void onComplete() {
            // update time last sent device facts
            SharedPreferences.Editor edit = getSharedPreferences("prefs", MODE_PRIVATE).edit();
            // Records the send time under the same key name that onStartJob passes to
            // Utilities.isTimeToPost.
            edit.putLong("deviceFactsPostTime", System.currentTimeMillis());
            edit.apply();
            // Passing false means no retry is requested after a successful upload.
            jobFinished(mRunningParams, false);
        }

        @Override
        public void onError(Throwable e) {
            // The error is logged and the job ends without a retry; the stored send time stays
            // unchanged.
            ExceptionLogger.logException(e);
            jobFinished(mRunningParams, false);
        }
    }

    /**
     * Checks the given MCC against the restricted MCC list stored in shared preferences.
     *
     * @param mobileCountryCode String mobileCountryCode
     * @return Boolean true if the MCC is sanctioned country else false
     */
    private boolean isRestrictedMcc(String mobileCountryCode) {
        boolean isSanctioned = false;
        // Get the value loaded in shared preferences
        String restrictedMccListData = RestrictedMccWork.Companion.getRestrictedMccList(mSharedPreferences);
        InDeviceLog.v("Restricted MCC List Data :: " + restrictedMccListData);

        // When no list is stored, no MCC is treated as restricted.
        if (restrictedMccListData == null) {
            return false; // null data
        } else {
            // If restricted mcc data list is available
            Type contactListType = new TypeToken<List<RestrictedMcc>>() {
            }.getType();
            // The TypeToken tells Gson to parse the stored JSON as a list of RestrictedMcc
            // objects.
            List<RestrictedMcc> cachedRestrictedMccList = new Gson().fromJson(restrictedMccListData, contactListType);
            // An empty MCC, a null parse result or an empty list all give false.
            if (!mobileCountryCode.isEmpty() && cachedRestrictedMccList != null && !cachedRestrictedMccList.isEmpty()) {
                // Codes are compared by exact string equality, so "310" matches an entry whose
                // code is "310" but not one whose code is "3100".
                isSanctioned = cachedRestrictedMccList.stream().anyMatch(v -> v.getMccCode().equals(mobileCountryCode));
            } else {
                isSanctioned = false; // null or empty data
            }
        }
        return isSanctioned;
    }
}
