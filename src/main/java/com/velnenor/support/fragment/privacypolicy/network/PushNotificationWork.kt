/*
 * Sends the device IMEI and FCM token to the push notification endpoint as background work that
 * waits for a network connection. activatePushWork enqueues the first request with zero delay.
 * doWork injects the repository through a service component, then on an IO coroutine reads the
 * IMEI, waits for the FCM token callback and submits. On failure it retries by scheduling a fresh
 * request. The delay travels in each request's input data, so a failed submit reads it back and
 * enqueueRetry doubles it for the next request.
 */
package com.velnenor.support.fragment.privacypolicy.network

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.service.cloudMessaging.getFcmTokenAsync
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushNotificationWork(
    val context: Context,
    params: WorkerParameters
) : Worker(
    context,
    params
) {

    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Returns success once the coroutine is launched, and the submit's outcome is handled only by
     * the subscribe callbacks, not by this Result.
     */
    override fun doWork(): Result {
        try {
            // The application context must be an InDeviceApplication, whose appComponent supplies
            // the bindings the service component builds on.
            val networkComponent = (applicationContext as InDeviceApplication).appComponent
            DaggerServiceComponent
                .builder()
                .pushNotificationModule(PushNotificationModule())
                .appComponent(networkComponent)
                .build()
                .inject(this)
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                val localImei = Utilities.getImei(context)
                getFcmTokenAsync { fcmKey ->
                    pushNotificationRepository.submitPush(
                        getPushData(
                            localImei!!,
                            fcmKey.toString()
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                InDeviceUtils.logFirebaseEvent("push_notification_api_work_manager")
                                InDeviceLog.v("Result was Successful")
                            },
                            {
                                // Retry by enqueuing the work again after a growing delay
                                enqueueRetry(context, inputData.getLong(KEY_RETRY_DELAY_MS, 0L))
                            }
                        )
                }
            }
        } catch (e: NoSuchElementException) {
            // These handlers see only exceptions thrown on this thread during injection and
            // launch, because failures inside the coroutine or the Single surface elsewhere.
            return Result.failure()
        } catch (e: NullPointerException) {
            return Result.failure()
        }
        return Result.success()
    }

    private fun getPushData(phoneIMEI: String, fcmToken: String): SubmitPushRequest {
        return SubmitPushRequest(
            phoneImei = phoneIMEI,
            fcmToken = fcmToken
        )
    }

    companion object {
        /**
         * Public entry point that starts with zero delay, so a first failure retries after the
         * default backoff.
         */
        fun activatePushWork(context: Context) {
            activatePushWork(context, 0L)
        }

        private const val KEY_RETRY_DELAY_MS = "retry_delay_ms"

        private fun enqueueRetry(context: Context, previousDelayMs: Long) {
            // On the first retry the stored delay is 0, so DEFAULT_BACKOFF_DELAY_MILLIS is used.
            // Each later retry doubles it, for example 40000 ms becomes 80000 ms, until
            // MAX_BACKOFF_MILLIS caps it.
            val delayMs = if (previousDelayMs <= 0L) WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS
            else minOf(previousDelayMs * 2, WorkRequest.MAX_BACKOFF_MILLIS)
            activatePushWork(context, delayMs)
        }

        /** The request carries its own delay, so a failed run can double it for the next retry. */
        private fun activatePushWork(context: Context, delayMs: Long) {
            // CONNECTED holds the request until a network is available, on top of the initial
            // delay.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The input data carries delayMs so the next doWork can pass it to enqueueRetry, and a
            // missing key reads as 0 there.
            val oneTimeWorkRequest = OneTimeWorkRequest
                .Builder(PushNotificationWork::class.java)
                .setConstraints(constraints)
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .setInputData(Data.Builder().putLong(KEY_RETRY_DELAY_MS, delayMs).build())
                .build()

            // This is a plain enqueue, not unique work, so each call adds a separate request.
            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
        }
    }
}
