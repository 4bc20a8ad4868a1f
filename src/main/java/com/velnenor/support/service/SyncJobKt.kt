@file:JvmName("SyncJobKt")

package com.velnenor.support.service

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import java.util.concurrent.TimeUnit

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
