/*
 * Keeps an offline copy of the contact data fresh by running about once a week on any network.
 * Each run first asks the contacts API for headers only and compares their etag with the one saved
 * in shared preferences. The full contacts document is downloaded only when the etag differs or
 * none is saved. It is then written as JSON to the app's private files, and the new etag is saved.
 * The Rx chain runs on the io scheduler, and both its success and error paths end the job with
 * jobFinished.
 */
package com.velnenor.support.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import androidx.core.content.edit

import com.google.gson.JsonObject
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.cta.CTA
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.injection.modules.service.ContactModule
import com.velnenor.support.server.communication.api.ContactUsApi
import com.velnenor.support.util.ExceptionLogger

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import retrofit2.Response

class OfflineContactsJob : JobService() {

    @Inject
    lateinit var contactUsApi: ContactUsApi

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    companion object {
        /**
         * 86,400,000 ms is one day, so the period is 604,800,000 ms.
         */
        private const val JOB_INTERVAL = 86400000L * 7 // 7 days
        private const val KEY_OFFLINE_CONTACTS_ETAG = "KEY_OFFLINE_CONTACTS_ETAG"
        /**
         * The header name is read from both the headers response and the contacts response; a
         * missing header is treated as an empty string.
         */
        private const val KEY_ETAG = "etag"

        @JvmStatic
        fun scheduleJob(context: Context?) {
            if (context == null) {
                return
            }

            val jobScheduler = context.getSystemService(JobScheduler::class.java)

            // Scheduling is skipped when hasJob already reports a job, so repeated calls do not
            // replace the existing periodic job.
            if (jobScheduler != null && !jobScheduler.hasJob(OfflineContactsJob::class.java)) {
                val jobId = getJobId(OfflineContactsJob::class.java)

                // The package name is a fixed literal rather than taken from the context.
                val jobComponentName = ComponentName(
                        "com.velnenor.support",
                        OfflineContactsJob::class.java.name)

                val jobInfo = JobInfo.Builder(jobId, jobComponentName)
                        .setPeriodic(JOB_INTERVAL)
                        .setPersisted(true)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .build()

                jobScheduler.schedule(jobInfo)
            }
        }
    }

    private val compositeDisposables = CompositeDisposable()

    /**
     * Injection has to finish here because onStartJob reads the lateinit fields contactUsApi and
     * sharedPreferences.
     */
    override fun onCreate() {
        val appComponent = (application as InDeviceApplication).appComponent

        DaggerServiceComponent.builder()
                .contactModule(ContactModule())
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        /* Don't start the job if not allowed to use mobile data */
        if (!canSendRequest()) {
            // Returning false tells the system no work is still running, so jobFinished is not
            // needed on this path.
            return false
        }

        contactUsApi.getContactsHeaders()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { response -> handleHeadersResponse(response) }
                .flatMapCompletable { response -> handleContactsResponse(response) }
                .subscribe(
                        { jobFinished(params, false) },
                        { error ->
                            ExceptionLogger.logException(error)
                            jobFinished(params, false)
                        }
                ).addTo(compositeDisposables)

        // Returning true keeps the job alive until one of the jobFinished calls above; both pass
        // false, so no backoff retry is requested and the next run comes from the periodic
        // schedule.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Disposing cancels the request chain, so neither jobFinished call runs; returning true
        // asks the system to reschedule the job.
        compositeDisposables.clear() // Clear disposables

        return true
    }

    private fun canSendRequest(): Boolean =
            CTA.getInstance(applicationContext).getGrant("ctaUseWifiAndMobileData")

    private fun handleHeadersResponse(response: Response<Void>): Single<Response<JsonObject>> {
        val eTag = response.headers()[KEY_ETAG] ?: ""

        val latestEtag = sharedPreferences.getString(KEY_OFFLINE_CONTACTS_ETAG, "")

        // Only fetch the contacts if we have a newer version
        return if (latestEtag == eTag && !TextUtils.isEmpty(latestEtag)) {
            // A success response with a null body makes handleContactsResponse skip writing. For
            // example, if the saved etag is "abc" and the server sends "abc", nothing is fetched.
            // An empty saved etag always leads to a full fetch.
            Single.just(Response.success(null))
        } else {
            contactUsApi.getContacts()
        }
    }

    private fun handleContactsResponse(response: Response<JsonObject>): Completable {
        return Completable.create { emitter ->
            val data = response.body()

            // If data is not null, we know that it's the newer version that was fetched
            if (data != null) {
                val byteArray = data.toString().toByteArray()
                // The file is written before the etag is saved. If writing throws,
                // Completable.create sends the error to onError, the old etag stays, and the next
                // run fetches again.
                writeToFile(byteArray)

                val eTag = response.headers()[KEY_ETAG] ?: ""

                sharedPreferences.edit {
                    putString(KEY_OFFLINE_CONTACTS_ETAG, eTag)
                }
            }

            emitter.onComplete()
        }
    }

    private fun writeToFile(byteArray: ByteArray) {
        // Only the name is used; openFileOutput in MODE_PRIVATE creates the file or overwrites its
        // contents in the app's private files directory.
        val file = File("contact_us.json")

        applicationContext
                .openFileOutput(file.name, Context.MODE_PRIVATE).use { outputStream ->
                    outputStream.write(byteArray)
                }
    }
}
