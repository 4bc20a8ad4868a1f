package com.velnenor.support.service

import android.app.job.JobParameters
import android.app.job.JobService
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.cta.CTA
import com.velnenor.support.injection.components.AppComponent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import java.util.concurrent.TimeUnit

abstract class SyncJob<T : Any> : JobService() {

    @Inject
    lateinit var cta: CTA

    /** The fetch call observer. */
    private var fetchCallObserver: DisposableSingleObserver<T>? = null

    /** The app component. */
    protected val appComponent: AppComponent by lazy {
        (application as InDeviceApplication).appComponent
    }

    /**
     * init must run here, before onStartJob reads the injected cta.
     */
    override fun onCreate() {
        init()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        if (!cta.networkPermissionGranted()) {
            return false
        }

        val observer = createFetchCallObserver(params)
        fetchData()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer)
        // The observer is kept so onStopJob can dispose the fetch still in flight.
        fetchCallObserver = observer

        // True tells the system that work continues asynchronously until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        fetchCallObserver?.dispose()

        // Returning true asks the system to reschedule the stopped job.
        return true
    }

    private fun createFetchCallObserver(params: JobParameters?) = object : DisposableSingleObserver<T>() {

        override fun onSuccess(response: T) {
            val needsRescheduling = onDataFetched(response)
            // The subclass decides whether to reschedule. onError always asks for a retry.
            jobFinished(params, needsRescheduling)
        }

        override fun onError(e: Throwable) {
            jobFinished(params, true)
        }
    }

    /** Initializes the job when it is created. */
    protected abstract fun init()

    /** Provides an observable source for the data to be fetched. */
    protected abstract fun fetchData(): Single<T>

    /** When data is fetched, replace the local data, or check if everything was as expected */
    protected abstract fun onDataFetched(response: T): Boolean

    companion object {
        /** Tests whether or not the user has given us permission to use the network. */
        private fun CTA.networkPermissionGranted(): Boolean =
                getGrant("ctaUseWifiAndMobileData")
    }
}

private const val UPDATE_INTERVAL_DAYS = 1L

fun JobScheduler.scheduleSyncJob(clazz: Class<out SyncJob<*>>, replaceExisting: Boolean = false) {
    // Without replaceExisting, a job already scheduled keeps its current timing instead of being
    // reset.
    if (!replaceExisting && jobAlreadyScheduled(clazz)) return

    val jobId = getJobId(clazz)
    val jobComponent = ComponentName("com.velnenor.support", clazz.name)
    // Runs once a day on any network. Being persisted, it stays scheduled across reboots.
    val jobBuilder = JobInfo.Builder(jobId, jobComponent)
            .setPersisted(true)
            // Specify that this job should be executed only when network connection is available
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPeriodic(TimeUnit.DAYS.toMillis(UPDATE_INTERVAL_DAYS))

    schedule(jobBuilder.build())
}

private fun JobScheduler.jobAlreadyScheduled(clazz: Class<out SyncJob<*>>) = hasJob(clazz)
