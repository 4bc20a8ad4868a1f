/*
 * Sends a privacy-acceptance record to the server as a background job with a limited number of
 * tries. scheduleJob stores the acceptance time and a try count in the job extras. onStartJob
 * reads them, builds the request map on an IO thread and calls saveAcceptance, and
 * ResponseObserver then decides how the job ends. A non-200 reply uses up one try, and while tries
 * remain, onComplete schedules a new job with the lower count. The service and its observer share
 * mRunningParams and mTries.
 */
package com.velnenor.support.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.injection.components.AppComponent;
import com.velnenor.support.injection.components.DaggerServiceComponent;
import com.velnenor.support.injection.modules.service.PrivacyNetModule;
import com.velnenor.support.server.communication.api.PrivacyApi;
import com.velnenor.support.util.XperiaServicesUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import retrofit2.Response;

public class PrivacyJob extends JobService {

    private static final int INITIAL_TRIES = 3;
    private static final String KEY_ACCEPTED_TIME = "accepted";
    private static final String KEY_TRIES = "keyTries";
    private static final String KEY_SERIAL = "serial";

    @Inject
    protected PrivacyApi mApi;

    private ResponseObserver mObserver;
    private JobParameters mRunningParams;
    private int mTries;

    @Override
    public void onCreate() {
        // mApi is filled here, so it can only be used after onCreate has run.
        AppComponent appComponent = ((InDeviceApplication) getApplication()).getAppComponent();
        DaggerServiceComponent.builder()
                .privacyNetModule(new PrivacyNetModule())
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        mRunningParams = params;
        mTries = params.getExtras().getInt(KEY_TRIES, 0);
        // A missing try count reads as 0, so a job whose extras were not set by scheduleJob sends
        // nothing and returns false.
        if (mTries > 0) {
            mObserver = new ResponseObserver();

            getParameters()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .switchMap(map -> mApi.saveAcceptance(map))
                    .subscribe(mObserver);
            // Returning true keeps the job open until the observer calls jobFinished.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Disposing drops the pending request, and returning true lets the system run the job
        // again.
        mObserver.dispose();
        return true;
    }

    public static void scheduleJob(Context context, long accepted) {
        scheduleJob(context, accepted, INITIAL_TRIES);
    }

    /**
     * The job id is taken from the class, so scheduling again replaces any pending PrivacyJob. The
     * job is persisted and needs any network, and if no JobScheduler is available nothing is
     * scheduled.
     */
    private static void scheduleJob(Context context, long accepted, int tries) {
        PersistableBundle extras = new PersistableBundle();
        extras.putLong(KEY_ACCEPTED_TIME, accepted);
        extras.putInt(KEY_TRIES, tries);

        JobInfo.Builder builder =
                new JobInfo.Builder(
                        JobSchedulerUtilKt.getJobId(PrivacyJob.class),
                        new ComponentName("com.velnenor.support", PrivacyJob.class.getName())
                )
                        .setPersisted(true)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setExtras(extras);

        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        if (jobScheduler != null) {
            jobScheduler.schedule(builder.build());
        }
    }

    class ResponseObserver extends DisposableObserver<Response<Void>> {

        volatile boolean needsReschedule = true;

        @Override
        public void onNext(Response<Void> voidResponse) {
            // Example with 3 tries: the first non-200 leaves 2 and reschedules, the next leaves 1,
            // and the third reaches 0 and stops, so at most three failed replies are accepted. A
            // 200 ends the retries at once.
            if (voidResponse.code() != 200) {
                mTries--;
                if (mTries > 0) {
                    mRunningParams.getExtras().putInt(KEY_TRIES, mTries);
                    needsReschedule = true;
                } else {
                    needsReschedule = false;
                }
            } else {
                needsReschedule = false;
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors do not use up a try; passing true to jobFinished leaves the retry to the
            // system scheduler.
            needsReschedule = true;
            jobFinished(mRunningParams, needsReschedule);
            dispose();
        }

        @Override
        public void onComplete() {
            if (needsReschedule) {
                // The scheduler keeps the original extras on reschedule, so a new job carries the
                // remaining tries.
                jobFinished(mRunningParams, false);
                // The stored acceptance time is passed on, so every retry reports the same moment,
                // and the current time is used only if it is missing.
                scheduleJob(PrivacyJob.this,
                        mRunningParams.getExtras().getLong(KEY_ACCEPTED_TIME, System.currentTimeMillis()),
                        mTries);
            } else {
                jobFinished(mRunningParams, needsReschedule);
            }
            dispose();
        }
    }

    private String getSerial() {
        // Uses the first value from getXSIds, and when that is null or empty falls back to the
        // ANDROID_ID secure setting.
        String serial = XperiaServicesUtil.getXSIds(getContentResolver()).first;
        if (TextUtils.isEmpty(serial)) {
            serial = Settings.Secure.getString(
                    getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return serial;
    }

    private Observable<Map<String, String>> getParameters() {
        return Observable.fromCallable(getParametersCallable());
    }

    private Callable<Map<String, String>> getParametersCallable() {
        return () -> {
            PersistableBundle extras = mRunningParams.getExtras();
            String serial = getSerial();
            // Falls back to the current time if the extras hold no acceptance time; the map's
            // serial and accepted keys reuse the bundle key constants.
            long time = extras.getLong(KEY_ACCEPTED_TIME, System.currentTimeMillis());

            Map<String, String> map = new HashMap<>();
            map.put("appVersion", "8.5.4");
            map.put(KEY_SERIAL, serial);
            map.put(KEY_ACCEPTED_TIME, Objects.toString(time));

            return map;
        };
    }
}
