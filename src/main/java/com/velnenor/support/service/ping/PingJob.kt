/*
 * Counts usage events per PingType in SharedPreferences and reports them once a day through a
 * periodic JobScheduler job. storePingEvent increments a counter stored under a per-type key.
 * PingJob, injected by Dagger in onCreate, sends each nonzero count through PingApi and removes a
 * counter only after its ping completes. Nothing is sent without the "ctaUseWifiAndMobileData"
 * grant, and scheduleJob must be called to register the job.
 */
package com.velnenor.support.service.ping

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.PersistableBundle
import androidx.core.content.edit
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.cta.CTA
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.injection.modules.service.PingModule
import com.velnenor.support.server.communication.api.PingApi
import com.velnenor.support.service.getJobId
import com.velnenor.support.service.hasJob
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class PingJob : JobService() {

    @Inject
    lateinit var api: PingApi

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var disposable: Disposable? = null

    private val hasApprovedCta get() = CTA.getInstance(applicationContext).getGrant("ctaUseWifiAndMobileData")

    override fun onCreate() {
        val appComponent = (application as InDeviceApplication).appComponent
        DaggerServiceComponent.builder()
                .pingModule(PingModule())
                .appComponent(appComponent)
                .build()
                .inject(this)
    }

    @Suppress("ReturnCount")
    override fun onStartJob(params: JobParameters): Boolean {
        // Returning false tells JobScheduler that no work is pending, so the stored counts stay
        // for a later run.
        if (!hasApprovedCta) {
            return false
        }

        // All pings run together; full success finishes without rescheduling, while the first
        // error finishes and asks for a retry.
        disposable = Observable.fromIterable(listOfPings)
            .flatMapCompletable { it: Completable -> it.observeOn(Schedulers.io()) }
            .subscribe ({
                jobFinished(params, false)
            }, {
                jobFinished(params, true)
            })

        // True means the work continues asynchronously until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        disposable?.let {
            it.dispose()
        }

        // Asks JobScheduler to reschedule; counters whose ping did not complete are kept.
        return true
    }

    private val listOfPings: List<Completable> get() =
        PingType.availablePingTypes.map { type ->
            val clicksCountKey = getClicksCountKey(type)
            val count = sharedPreferences.getInt(clicksCountKey, 0)

            if (count == 0) {
                // Nothing to report
                Completable.complete()
            } else {
                api.ping(count, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnComplete {
                        // Reset count on success
                        sharedPreferences.edit {
                            // Cleared only on completion, so a failed ping keeps its count for the
                            // next run.
                            remove(clicksCountKey)
                        }
                    }
            }
        }

    companion object {
        // One day
        private const val JOB_INTERVAL = 86400000L

        @JvmStatic
        fun scheduleJob(appContext: Context) {
            val scheduler = appContext.getSystemService(JobScheduler::class.java)
            // Returns early if there is no scheduler or the job already exists, so repeated calls
            // leave the existing schedule untouched.
            if (scheduler == null || scheduler.hasJob(PingJob::class.java)) {
                return
            }

            val persistableBundle = PersistableBundle()
            // The job persists across reboots, needs any network and repeats every 86,400,000 ms.
            scheduler.schedule(JobInfo.Builder(getJobId(PingJob::class.java), ComponentName("com.velnenor.support", PingJob::class.java.name))
                    .setPeriodic(JOB_INTERVAL)
                    .setPersisted(true)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(persistableBundle)
                    .build()
            )
        }
    }
}

fun storePingEvent(prefs: SharedPreferences, pingType: PingType) {
    val clicksCountKey = getClicksCountKey(pingType)
    prefs.edit {
        // Reads the current value from prefs, not from the editor; for example, a stored 2 becomes
        // 3 once the edit is applied.
        val count = prefs.getInt(clicksCountKey, 0)
        putInt(clicksCountKey, count.plus(1))
    }
}

/**
 * For a type named X this gives the key "clickCountX", which both storePingEvent and the job use.
 */
internal fun getClicksCountKey(pingType: PingType): String = "clickCount${pingType.name}"
