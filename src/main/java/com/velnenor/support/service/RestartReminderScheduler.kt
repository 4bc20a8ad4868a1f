/*
 * Schedules or cancels one one-shot JobScheduler job that runs RestartReminderJob, driven by a
 * RestartReminderConfig. schedule always cancels first, then runs the PreconditionError chain and
 * stops at the first failure, which logs itself. Otherwise the delay is the configured wait, or
 * the debug override, minus the uptime from SystemClock. Scheduling and cancelling share one job
 * id derived from RestartReminderJob, so each call replaces or removes the same job.
 */
package com.velnenor.support.service

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock
import com.velnenor.support.fragment.debug.DebugConfig
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.appconfig.RestartReminderConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Schedules the restart reminder notification.
 * Notification is scheduled a certain number of days after the last reboot.
 * Notification will not be scheduled if the restart reminder notification has been shown
 * any time since the last boot, or if this is a userdebug device.
 */
class RestartReminderScheduler @Inject constructor(
        private val jobScheduler: JobScheduler,
        private val sharedPrefs: SharedPreferences,
        private val debugConfig: DebugConfig? = null
) {
    /**
     * A disabled config cancels any pending reminder instead of leaving an earlier one queued.
     */
    fun applyConfig(restartReminderConfig: RestartReminderConfig) =
            when {
                restartReminderConfig.enabled -> schedule(restartReminderConfig.daysToWait)
                else -> cancel()
            }

    private fun schedule(daysToWait: Int) {
        // Cancelling first means a failed precondition or an elapsed wait leaves no stale reminder
        // from an earlier config.
        cancel()

        // Returns the first failing precondition, checked in the order non-positive days, test
        // device, already shown; its log() reports why, and scheduling stops.
        PreconditionError.check(daysToWait, sharedPrefs)?.also {
            it.log()
            return
        }

        val delay = getNotificationExecutionDelay(daysToWait)
        // A negative delay means the uptime already exceeds the wait, so no job is queued.
        if (delay < 0) {
            InDeviceLog.d("Will not schedule a reminder. Reminder time has passed.")
            return
        }

        val jobComponent = ComponentName("com.velnenor.support", RestartReminderJob::class.java.name)
        // setMinimumLatency keeps the job from running earlier than delay millis from now; no
        // period is set, so it runs once.
        val jobBuilder = JobInfo.Builder(jobId(), jobComponent)
                .setMinimumLatency(delay)
        jobScheduler.schedule(jobBuilder.build())
    }

    private fun cancel() {
        jobScheduler.cancel(jobId())
    }

    private fun jobId() = getJobId(RestartReminderJob::class.java)

    /** Returns the number of millis until execution time, negative if the time has already passed. */
    private fun getNotificationExecutionDelay(daysToWait: Int): Long {
        // Example: daysToWait 3 gives 259,200,000 ms, and after one day of uptime (86,400,000 ms)
        // the delay is 172,800,000 ms. A non-null restartReminderInterval from debugConfig
        // replaces the day-based value.
        val delay = debugConfig?.restartReminderInterval ?: TimeUnit.DAYS.toMillis(daysToWait.toLong())
        return delay - timeSinceBoot()
    }

    companion object {
        /**
         * The time, in milliseconds, since the last boot.
         */
        private fun timeSinceBoot() = SystemClock.elapsedRealtime()
    }

    private sealed class PreconditionError {
        companion object {
            fun check(daysToWait: Int, sharedPrefs: SharedPreferences) =
                    NonPositiveDayAmount.check(daysToWait)
                            ?: IsTestDevice.check()
                            ?: RestartReminderAlreadyShown.check(sharedPrefs)
        }

        abstract fun log()

        private class NonPositiveDayAmount(val daysToWait: Int) : PreconditionError() {
            override fun log() {
                val error = IllegalArgumentException("invalid amount of days: $daysToWait")
                ExceptionLogger.logException(error)
                InDeviceLog.e(error.message, error)
            }

            companion object {
                /**
                 * Zero and negative counts fail; only counts above zero pass.
                 */
                fun check(daysToWait: Int) =
                        if (daysToWait > 0) null else NonPositiveDayAmount(daysToWait)
            }
        }

        private class RestartReminderAlreadyShown : PreconditionError() {
            override fun log() {
                InDeviceLog.i("Restart reminder was already shown")
            }

            companion object {
                fun check(sharedPrefs: SharedPreferences) =
                        if (sharedPrefs.wasRestartReminderShown()) RestartReminderAlreadyShown()
                        else null
            }
        }

        private class IsTestDevice : PreconditionError() {
            override fun log() {
                InDeviceLog.w("Will not schedule a reminder on a test device.")
            }

            companion object {
                private const val USER_DEBUG_BUILD_TYPE = "userdebug"

                private fun isProductionBuild() = true

                private fun isTestDevice(): Boolean = Build.TYPE == USER_DEBUG_BUILD_TYPE

                /**
                 * Fails only when Build.TYPE equals userdebug and isProductionBuild holds.
                 */
                fun check() = if (isProductionBuild() && isTestDevice()) IsTestDevice() else null
            }
        }
    }
}
