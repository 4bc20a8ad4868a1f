package com.velnenor.support.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context

import com.velnenor.diagnostics.report.DeviceFactsOrigin

import kotlin.jvm.JvmStatic

/**
 * JobService used for creating a device facts report and sending it to the backend every 9.5 days.
 * We won't do any device facts report if we don't have network connection. In this case it will
 * be retried following the next scheduled job interval.
 */
class PeriodicAnalyseJob : JobService() {
    companion object {
        /**
         * 9.5 × 86400000 ms per day = 820800000 ms.
         */
        private const val JOB_INTERVAL = 820800000L // 9.5 days

        @JvmStatic
        @JvmOverloads
        fun scheduleJob(applicationContext: Context?, triggerAtMinimumInterval: Boolean = false) {
            applicationContext?.let {
                val jobScheduler = applicationContext.getSystemService(JobScheduler::class.java) ?: return

                val jobId = getJobId(PeriodicAnalyseJob::class.java)

                // An existing job is kept so its period is not restarted, unless the shortest
                // period is asked for.
                if (triggerAtMinimumInterval || !jobScheduler.hasJob(PeriodicAnalyseJob::class.java)) {
                    val jobComponentName = ComponentName(
                        "com.velnenor.support",
                        PeriodicAnalyseJob::class.java.name
                    )

                    val jobInfo = JobInfo.Builder(jobId, jobComponentName)
                        .setPeriodic(if (triggerAtMinimumInterval) JobInfo.getMinPeriodMillis() else JOB_INTERVAL)
                        .setPersisted(true)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .build()

                    jobScheduler.schedule(jobInfo)
                }
            }
        }
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        // This job only schedules the device facts job; the network requirement belongs to this
        // job's JobInfo.
        DeviceFactsJob.scheduleDeviceFacts(applicationContext, DeviceFactsOrigin.OnceEveryTenDays)

        // The work is already finished here, before returning.
        jobFinished(params, false)

        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // True asks the system to reschedule if stopped early.
        return true
    }
}
