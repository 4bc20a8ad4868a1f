/*
 * Job that uploads a battery-stats bug report. onCreate injects the API and the preferences,
 * onStartJob builds the report on an IO thread and sends it through BatteryApi, and onStopJob
 * cancels any upload still in flight. The running upload is held in disposable, which is the only
 * state shared between starting and stopping. scheduleBatteryStats queues the job, with an
 * optional delay, to run once any network is available.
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

import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.injection.modules.service.BatteryModule
import com.velnenor.support.server.communication.api.BatteryApi
import com.velnenor.support.server.communication.api.BatteryData
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.battery.getBatteryStatsBugReport

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class BatteryJob : JobService() {

    private var disposable: Disposable? = null

    @Inject
    lateinit var batteryApi: BatteryApi

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Injection has to happen here, before onStartJob reads sharedPrefs or batteryApi.
     */
    override fun onCreate() {
        val appComponent = (application as InDeviceApplication).appComponent

        DaggerServiceComponent
            .builder()
            .batteryModule(BatteryModule())
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun onStartJob(params: JobParameters): Boolean {
        val jobScheduler = getSystemService(JobScheduler::class.java)

        // Without a JobScheduler, the guard is skipped and the upload goes ahead.
        if (jobScheduler != null) {
            val hasAcceptedEula = EulaUtils.hasAcceptedEula(applicationContext, sharedPrefs)
            // If the EULA is accepted but the network is occupied, the job finishes and asks for a
            // retry. If the EULA is not accepted, it finishes with no retry.
            if (jobScheduler.isNetworkOccupied() || !hasAcceptedEula) {
                jobFinished(params, hasAcceptedEula)
                return hasAcceptedEula
            }
        }

        // One timestamp is used both to build the report and to name the uploaded file.
        val dateTime = Date()
        disposable = getBatteryStatsBugReport(applicationContext, dateTime)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                // A null device id throws here, and the error reaches the error handler like any
                // failed upload.
                val batteryData =
                    BatteryData(Utilities.getImeiOrIdid(applicationContext)!!,
                                BatteryData.createFileName(dateTime),
                                it)
                batteryApi.sendBatteryStats(batteryData)
            }
            .subscribe(
                { jobFinished(params, false) },
                { jobFinished(params, false) }
            )
        // Returns true because the upload continues on the IO thread. Both success and failure end
        // with jobFinished and no retry.
        return true
    }

    /**
     * Disposing stops the upload, and returning false asks for no reschedule.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        disposable?.dispose()
        return false
    }

    companion object {
        @JvmStatic
        fun scheduleBatteryStats(context: Context?, minDelay: Long = 0L) {
            context ?: return
            val jobScheduler = context.getSystemService(
                JobScheduler::class.java) ?: return

            JobInfo.Builder(getJobId(BatteryJob::class.java),
                            ComponentName("com.velnenor.support", BatteryJob::class.java.name))
                .also {
                    // A minDelay of 0 or less sets no latency, so the job may run as soon as a
                    // network is available.
                    if (minDelay > 0L) it.setMinimumLatency(minDelay)
                }
                .setPersisted(false)
                .setExtras(PersistableBundle())
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
                .also { jobScheduler.schedule(it) }
        }
    }
}
