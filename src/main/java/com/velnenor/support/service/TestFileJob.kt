/*
 * Uploads one test result file to the report-extras API as a JobScheduler job. scheduleTestFile
 * stores TestFile metadata as JSON in the job extras. When the job starts, onStartJob checks the
 * send-data flag, the network grant and EULA acceptance. It then parses the metadata, reads the
 * named file on an io thread, Base64-encodes it into a new TestFile and uploads it. Each upload's
 * Disposable is stored under its job id so that onStopJob can cancel that job's work alone.
 */
package com.velnenor.support.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.PersistableBundle
import android.util.Base64
import com.google.gson.Gson
import com.velnenor.diagnostics.content.TestParams
import com.velnenor.diagnostics.report.model.TestFile
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.R
import com.velnenor.support.cta.CTA
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.injection.modules.service.ReportModule
import com.velnenor.support.server.communication.api.ReportExtrasApi
import com.velnenor.support.util.EulaUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class TestFileJob : JobService() {
    @Inject
    lateinit var api: ReportExtrasApi
    /**
     * Keyed by job id because jobs scheduled for different tests have their own ids and may run at
     * the same time in one service instance.
     */
    private val disposables = ConcurrentHashMap<Int, Disposable>()

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var gson: Gson
    /**
     * Injection here fills api, mSharedPreferences and gson; onStartJob reads all three, so it
     * depends on this running first.
     */
    override fun onCreate() {
        val application = this.application as InDeviceApplication
        val appComponent = application.appComponent

        DaggerServiceComponent.builder()
                .reportModule(ReportModule())
                .appComponent(appComponent).build()
                .inject(this)
    }

    override fun onStartJob(params: JobParameters): Boolean {
        val context = applicationContext
        val cta = CTA.getInstance(context)
        // Returning false tells JobScheduler that no work is in progress, and the job is not
        // retried.
        if (!context.resources.getBoolean(R.bool.enable_send_data)
                || !cta.getGrant("ctaUseWifiAndMobileData")
                || !EulaUtils.hasAcceptedEula(context, mSharedPreferences)) {
            return false
        }

        val scheduler = getSystemService(JobScheduler::class.java)
        // When isNetworkOccupied reports true the upload is deferred: jobFinished with true asks
        // JobScheduler to run the job again later under its backoff policy.
        if (scheduler != null && scheduler.isNetworkOccupied()) {
            jobFinished(params, true)
            return true
        }

        val extras = params.extras
        val metaString = extras.getStringWorkaround(KEY_METADATA)

        // metaString holds the JSON that scheduleTestFile wrote under KEY_METADATA.
        val temp = gson.fromJson(metaString, TestFile::class.java)

        // Success and failure both finish with no reschedule, so a failed upload or file read is
        // not retried. Returning true below marks the work as still running asynchronously.
        disposables[params.jobId] = getFile(temp)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { file -> api.reportExtrasFile(file) }
                .subscribe({ jobFinished(params, false) }, { jobFinished(params, false) })

        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // This disposes this job's upload in flight. Returning true asks for a reschedule.
        params?.let { disposables.remove(it.jobId)?.dispose() }

        return true
    }

    private fun getFile(temp: TestFile): Single<TestFile> {
        // Single.create routes an exception thrown by readBytes to onError, which reaches the
        // error handler in onStartJob and finishes the job without a retry.
        return Single.create(SingleOnSubscribe { e ->
            val f = File(temp.fileName)
            val content = f.readBytes()
            val test = TestFile.create(temp,
                    Base64.encodeToString(content, Base64.DEFAULT))
            // Skips emitting when onStopJob has already disposed the upload while the file was
            // being read.
            if (!e.isDisposed) {
                e.onSuccess(test)
            }
        })
    }

    companion object {
        private const val KEY_METADATA = "KEY_METADATA"

        /**
         * Returns without scheduling when no JobScheduler service is available.
         */
        fun scheduleTestFile(context: Context, testParams: TestParams, testName: String) {
            //Prepare job parameters
            val scheduler = context.getSystemService(JobScheduler::class.java) ?: return

            val meta = PersistableBundle()
            val imeiOrIdid = Utilities.getImeiOrIdid(context)
            val tempTest = TestFile.create(imeiOrIdid, testName, testParams)
            // The metadata is stored as a JSON string because a PersistableBundle holds only
            // simple types.
            meta.putString(KEY_METADATA, Gson().toJson(tempTest))

            //Schedule job for test file
            //Add arguments for this job
            val jobId = getJobId(TestFileJob::class.java, testName, testParams.subTestName)
            val jobComponent = ComponentName("com.velnenor.support", TestFileJob::class.java.name)
            // The id comes from getJobId with the class, test name and sub-test name, and
            // scheduling again with an id that is already pending replaces that job. The job is
            // not persisted, so a reboot drops it, and it waits for an unmetered network.
            val jobBuilder = JobInfo.Builder(jobId, jobComponent)
                    .setPersisted(false)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                    .setExtras(meta)
            //Specify test file job
            scheduler.schedule(jobBuilder.build())
        }
    }
}
