/*
 * Delayed job that ends a pending app-names request. scheduleJob stores the request id in the job
 * extras and asks for a run no sooner than ten minutes later. When the job runs, onStartJob
 * broadcasts a TIMEOUT intent for that id, built by ViewAppNamesBroadcastReceiver.createIntent,
 * and cancels the view-app-names notification. cancelJob removes the pending run using the same
 * job id.
 */
package com.velnenor.support.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle

import com.velnenor.support.receivers.ViewAppNamesBroadcastReceiver
import com.velnenor.support.receivers.ViewAppNamesNotificationAction
import com.velnenor.support.util.cancelNotification

import java.util.concurrent.TimeUnit

/**
 * Handle command that times out - sends intent to broadcast receiver.
 */
class AppNamesRequestTimeoutJob : JobService() {

    /**
     * Both steps run synchronously, so returning false tells the system that the work is already
     * done.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        broadcastTimeoutIntentIfPossible(params)
        cancelViewAppNamesNotification()
        return false
    }

    private fun cancelViewAppNamesNotification() {
        // Notification id of the view app names notification
        cancelNotification(applicationContext,
                           10124365)
    }

    /**
     * With no extras or no stored id, nothing is broadcast, but onStartJob still cancels the
     * notification.
     */
    private fun broadcastTimeoutIntentIfPossible(params: JobParameters?) {
        parseRequestId(params)?.let {
            broadcastTimeoutIntent(it)
        }
    }

    private fun broadcastTimeoutIntent(
        requestId: String
    ) {
        sendBroadcast(
            ViewAppNamesBroadcastReceiver.createIntent(
                action = ViewAppNamesNotificationAction.TIMEOUT,
                requestId = requestId,
                context = applicationContext
            ))
    }


    /**
     * Returning true asks the system to reschedule the job if it is stopped before it finishes.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        // Reschedule job if need be.
        return true
    }

    companion object {

        private const val TIMEOUT_MINUTES = 10L

        private const val KEY_REQUEST_ID = "REQUEST_ID"

        /**
         * Returns without scheduling when the context or its JobScheduler is null.
         */
        fun scheduleJob(context: Context?, requestId: String) {
            val jobScheduler = context?.getSystemService(JobScheduler::class.java) ?: return

            val serviceComponent =
                ComponentName("com.velnenor.support", AppNamesRequestTimeoutJob::class.java.name)

            jobScheduler
                .schedule(JobInfo.Builder(getJobId(AppNamesRequestTimeoutJob::class.java),
                                          serviceComponent)
                              .setExtras(PersistableBundle().apply {
                                  putString(KEY_REQUEST_ID, requestId)
                              })
                              .setMinimumLatency(getLatencyMs(context))
                              .build())
        }

        fun cancelJob(context: Context?) {
            val jobScheduler = context?.getSystemService(JobScheduler::class.java) ?: return

            jobScheduler.cancel(getJobId(AppNamesRequestTimeoutJob::class.java))
        }

        /**
         * A TIMEOUT_MINUTES of 10 gives 600,000 ms.
         */
        private fun getLatencyMs(context: Context?): Long {
            return TimeUnit.MINUTES.toMillis(TIMEOUT_MINUTES)
        }

        /**
         * Reads the id under the same key that scheduleJob wrote it with; null params or null
         * extras give null.
         */
        private fun parseRequestId(params: JobParameters?): String? {
            return params?.extras?.getStringWorkaround(KEY_REQUEST_ID)
        }
    }
}
