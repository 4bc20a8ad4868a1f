/*
 * Maps each JobService class to a fixed JobScheduler job id and adds helpers that inspect pending
 * jobs. hasJob looks up a class's fixed id and scans allPendingJobs for it. isNetworkOccupied
 * reads an end time that setNetworkPriorityDuration wrote into a job's extras. Both sides use the
 * elapsedRealtime clock, so stored and current values share the same monotonic base.
 */
package com.velnenor.support.service

import android.app.job.JobScheduler
import android.app.job.JobService
import android.os.PersistableBundle
import android.os.SystemClock
import com.velnenor.support.service.ping.PingJob
import com.velnenor.support.service.questions.FeedbackQuestionsSyncJob

private const val PRIVACY_JOB_ID = 3353232
private const val DEVICE_FACTS_JOB_ID = 3353233
private const val PERIODIC_ANALYSE_JOB_ID = 3353234
private const val FEEDBACK_JOB_ID = 4454244
private const val BATTERY_JOB_ID = 4454245
private const val PING_JOB_ID = 841864
private const val OFFLINE_CONTACTS_JOB_ID = 7336983
private const val APP_NAMES_REQUEST_TIMEOUT_JOB_ID = 7336984
private const val APP_CONFIG_SYNC_JOB_ID = 7336985
private const val RESTART_REMINDER_JOB_ID = 7336986
private const val FEEDBACK_QUESTIONS_SYNC_JOB_ID = 7336987
private const val LOG_EVENT_JOB_ID = 7336988

/*  All jobs ids should be included in this function. */
fun getJobId(clazz: Class<out JobService>) = when(clazz) {
    // Each branch returns its fixed id; a class with no branch throws IllegalArgumentException, so
    // hasJob throws for such classes too.
    PrivacyJob::class.java -> PRIVACY_JOB_ID
    DeviceFactsJob::class.java -> DEVICE_FACTS_JOB_ID
    PeriodicAnalyseJob::class.java -> PERIODIC_ANALYSE_JOB_ID
    FeedbackJob::class.java -> FEEDBACK_JOB_ID
    BatteryJob::class.java -> BATTERY_JOB_ID
    PingJob::class.java -> PING_JOB_ID
    OfflineContactsJob::class.java -> OFFLINE_CONTACTS_JOB_ID
    AppNamesRequestTimeoutJob::class.java -> APP_NAMES_REQUEST_TIMEOUT_JOB_ID
    RestartReminderJob::class.java -> RESTART_REMINDER_JOB_ID
    AppConfigSyncJob::class.java -> APP_CONFIG_SYNC_JOB_ID
    FeedbackQuestionsSyncJob::class.java -> FEEDBACK_QUESTIONS_SYNC_JOB_ID
    LogEventJob::class.java -> LOG_EVENT_JOB_ID
    else -> throw IllegalArgumentException("Unsupported type $clazz")
}

/**
 * Hashes the canonical class name joined with both names, so the same triple always gives the same
 * id, independent of the fixed table above.
 */
fun getJobId(clazz: Class<out JobService>, testName: String, subTestName: String) =
        (clazz.canonicalName + testName + subTestName).hashCode()

private const val KEY_NETWORK_PRIORITY_DURATION = "KEY_NETWORK_PRIORITY_DURATION"
fun PersistableBundle.setNetworkPriorityDuration(priorityDuration: NetworkPriorityDuration) {
    // Stores an absolute end time, e.g. MEDIUM_DURATION at elapsedRealtime 100000 stores 130000.
    putLong(KEY_NETWORK_PRIORITY_DURATION,
            SystemClock.elapsedRealtime() + priorityDuration.duration)
}

fun JobScheduler.hasJob(clazz: Class<out JobService>): Boolean {
    val pendingJobs = allPendingJobs
    if (pendingJobs.isEmpty()) {
        return false
    }
    val id = getJobId(clazz)
    pendingJobs.forEach {
        if (it.id == id) {
            return true
        }
    }
    return false
}

fun JobScheduler.isNetworkOccupied(): Boolean {
    val pendingJobs = allPendingJobs
    if (pendingJobs.isEmpty()) {
        return false
    }
    pendingJobs.forEach {
        // A job counts only while now is before its stored end time; with the 0 fallback passed
        // here, a job without the key compares now < 0, which is false.
        val waitingForEndTime = SystemClock.elapsedRealtime() < it.extras.getLongWorkaround(
                KEY_NETWORK_PRIORITY_DURATION, 0)
        // Persisted jobs are ignored, so only non-persisted jobs inside their priority window make
        // the network occupied.
        if (waitingForEndTime && !it.isPersisted) {
            return true
        }
    }
    return false
}
