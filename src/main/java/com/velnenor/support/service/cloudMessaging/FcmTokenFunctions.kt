package com.velnenor.support.service.cloudMessaging

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.velnenor.support.cta.CTA
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.InDeviceLog
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * This is the upper bound on how long getFcmToken blocks. When it expires, the caller gets null.
 */
private const val GET_FCM_TOKEN_TIMEOUT_MS = 3000L

/**
 * Returns the FCM token. This function blocks the current thread. Returns null if the
 * retrieval fails or times out.
 */
fun getFcmToken(context: Context): String? {
    // Set only once the suspension has started, so the timeout log shows whether the token was
    // ever requested.
    val continuationStarted = AtomicBoolean(false)
    return try {
        // Blocks the calling thread for up to GET_FCM_TOKEN_TIMEOUT_MS (3000 ms).
        runBlocking(Dispatchers.IO) {
            withTimeout(GET_FCM_TOKEN_TIMEOUT_MS) {
                suspendCancellableCoroutine<String?> { continuation ->
                    continuationStarted.set(true)
                    retrieveFcmToken(context, continuation)
                }
            }
        }
    } catch (timeoutException: TimeoutCancellationException) {
        logTimeout(timeoutException, continuationStarted.get())
        null
    }
}

/**
 * The callback gets null when the task fails. It is held until the task completes, since the
 * callers keep no other reference to it.
 */
fun getFcmTokenAsync(callback: (String?) -> Unit) {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        val token = if (task.isSuccessful) task.result else null
        callback(token)
    }
}

/**
 * When CTA dialog is not shown, the callback retrieves the FCM token. Provided continuation will
 * resume with result when finished. If CTA dialog must be shown, callback can't retrieve FCM token
 * and resumes with null.
 */
fun retrieveFcmToken(context: Context, continuation: CancellableContinuation<String?>) {
    CTA.getInstance(context).also { cta ->
        if (cta.shouldShowCTADialog()) {
            // The token is never requested while the CTA dialog is still due, so the result is
            // always null then.
            continuation.resume(null)
        } else {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (continuation.isCancelled) return@addOnCompleteListener
                // Every branch resumes exactly once. After a timeout the continuation is already
                // cancelled, and the check above skips both the logging and the resume.
                when {
                    task.isSuccessful -> {
                        val result = task.result
                        if (result != null) {
                            InDeviceLog.d("FCM token retrieved.")
                            continuation.resume(result)
                        } else {
                            logResultWasNull()
                            continuation.resume(null)
                        }
                    }
                    task.exception != null -> {
                        ExceptionLogger.logException(task.exception!!)
                        continuation.resume(null)
                    }
                    else -> {
                        logRetrievalFailed()
                        continuation.resume(null)
                    }
                }
            }
        }
    }
}

private fun logTimeout(
    timeoutException: TimeoutCancellationException,
    continuationStarted: Boolean
) {
    InDeviceLog.w("FCM token retrieval timed out. continuationStarted=" + continuationStarted)
    ExceptionLogger.logException(timeoutException)
}

private fun logResultWasNull() {
    InDeviceLog.w("FCM token retrieval result was null")
    ExceptionLogger.logException(RuntimeException("FCM token retrieval result was null"))
}

private fun logRetrievalFailed() {
    InDeviceLog.w("FCM token retrieval failed")
    ExceptionLogger.logException(RuntimeException("FCM token retrieval failed"))
}
