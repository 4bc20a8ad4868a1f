package com.velnenor.support.util.screencapture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.projection.MediaProjectionManager
import com.velnenor.support.util.screencapture.Status.ACCEPTED
import com.velnenor.support.util.screencapture.Status.BLOCKED
import com.velnenor.support.util.screencapture.Status.PAUSED
import com.velnenor.support.util.screencapture.Status.REJECTED
import com.velnenor.support.util.screencapture.Status.RESUMED
import com.velnenor.support.util.screencapture.Status.STARTED
import com.velnenor.support.util.screencapture.Status.STOPPED
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Represents a screen capturing session for the given session id. Also contains the current session status.
 * Delegates functions for capturing and keeping track of the status. It also has the responsibility to validate action
 * parameters that are meant for this session.
 */
class ScreenCaptureSession(val sessionId: String = "") {

    /**
     * Represents the current session status.
     */
    val sessionStatusSubject: BehaviorSubject<Status> = BehaviorSubject.create()

    // Evaluated once, when the session is created.
    val isValidSession: Boolean =
        sessionId.isNotBlank() && sessionStatusSubject.hasComplete().not()

    /**
     * The factory that produces screen capture instances.
     */
    var screenCaptureFactory: ScreenCaptureFactory = ScreenCaptureFactoryImpl

    // Keeps track of the amount of concurrently running capture requests.
    @Volatile
    private var runningCaptures: Int = 0

    // Keeps track of the amount of requested captures for this sessionId. Is never reset.
    private var totalCaptures: Int = 0

    /**
     * Null until accept creates one; dispose sets it back to null.
     */
    private var screenCapture: ScreenCapture? = null

    // Holds the latest active streaming handle.
    private var streamingHandle: Disposable? = null

    /**
     * Returns true if this is the current valid session.
     */
    fun isCurrentSession(sessionId: String): Boolean = isValidSession && this.sessionId == sessionId

    /**
     * True when the [sessionId] points to the current session and the current status contains properly set
     * capture data. Meaning that status has the parameters required to control the capture.
     */
    fun isSessionConfigured(sessionId: String): Boolean =
        sessionStatusSubject.value?.let { status ->
            status is ACCEPTED || status is RESUMED || status is PAUSED || status is BLOCKED
        } == true && isCurrentSession(sessionId)

    /**
     * Sets the current [sessionStatusSubject]'s value to [STARTED].
     * @return true if state is set, false otherwise.
     */
    fun start(sessionId: String): Boolean {
        // Start is only allowed before any status has been emitted on the subject.
        return if (sessionStatusSubject.value == null) {
            setSessionStatus(STARTED(sessionId))
        } else {
            false
        }
    }

    /**
     * Sets the current [sessionStatusSubject]'s value to [ACCEPTED] and creates a new [ScreenCapture] from [intent].
     * @return true if state is set, false otherwise.
     */
    fun accept(sessionId: String, context: Context, intent: Intent): Boolean {
        // Accept is only valid straight after start, so the projection intent is taken at most
        // once per started session.
        return if (sessionStatusSubject.value is STARTED) {
            setSessionStatus(ACCEPTED(sessionId)).also { result ->
                if (result) {
                    // The earlier stream and capture are torn down before the new one replaces
                    // them, so at most one ScreenCapture is held.
                    streamingHandle?.dispose()
                    screenCapture?.stop()
                    screenCapture = screenCaptureFactory.create(context, intent)
                }
            }
        } else {
            false
        }
    }

    /**
     * Sets the current [sessionStatusSubject]'s value to [REJECTED].
     * @return true if state is set, false otherwise.
     */
    fun reject(sessionId: String): Boolean {
        // A repeated reject still returns true. Rejecting is no longer possible once the session
        // has been accepted.
        return when (sessionStatusSubject.value) {
            is REJECTED, is STARTED -> setSessionStatus(REJECTED(sessionId))
            else -> false
        }
    }

    /**
     * Sets the current [sessionStatusSubject]'s value to [STOPPED].
     * @return true if state is set, false otherwise.
     */
    fun stop(sessionId: String): Boolean {
        // No transition method leads out of STOPPED. Stopping leaves the stream handle and capture
        // in place, but isVideoStreaming reports false from then on.
        return when (sessionStatusSubject.value) {
            is STARTED, is ACCEPTED, is PAUSED, is RESUMED, is BLOCKED ->
                setSessionStatus(STOPPED(sessionId))
            else -> false
        }
    }

    /**
     * Sets the current [sessionStatusSubject]'s value to [PAUSED].
     * @return true if state is set, false otherwise.
     */
    fun pause(sessionId: String): Boolean {
        // Pausing is allowed from every configured state except PAUSED itself.
        return when (sessionStatusSubject.value) {
            is ACCEPTED, is RESUMED, is BLOCKED -> setSessionStatus(PAUSED(sessionId))
            else -> false
        }
    }

    /**
     * Sets the current [sessionStatusSubject]'s value to [RESUMED].
     * @return true if state is set, false otherwise.
     */
    fun resume(sessionId: String): Boolean {
        // Apart from stop, this is the only way out of PAUSED.
        return when (sessionStatusSubject.value) {
            is PAUSED, is BLOCKED -> setSessionStatus(RESUMED(sessionId))
            else -> false
        }
    }

    /**
     * Sets the current [sessionStatusSubject]'s value to [BLOCKED].
     * @return true if state is set, false otherwise.
     */
    fun block(sessionId: String): Boolean {
        // Blocking needs an accepted or resumed session; a paused one must be resumed first.
        return when (sessionStatusSubject.value) {
            is ACCEPTED, is RESUMED -> setSessionStatus(BLOCKED(sessionId))
            else -> false
        }
    }

    /**
     * Informs whether there currently is a streaming handle currently active for the given [sessionId]. In other
     * words, whether the video stream is running or not.
     */
    fun isVideoStreaming(sessionId: String): Boolean{
        // A live handle counts only while the status is configured, so this is false after stop
        // even if the handle was never disposed.
        return isSessionConfigured(sessionId) &&
            streamingHandle?.isDisposed?.not() == true
    }

    /**
     * See [isVideoStreaming].
     */
    fun isNotVideoStreaming(sessionId: String): Boolean = isVideoStreaming(sessionId).not()

    /**
     * The [handle] represents the element in the system that keeps the video connection alive.
     * When this is nulled or overridden, the current video stream will end.
     */
    fun setVideoStreamHandle(sessionId: String, handle: Disposable) {
        // The previous handle is always disposed, even when the new one is refused below.
        disposeVideoStreamHandle()
        // When the session is not configured, the new handle is neither stored nor disposed; it
        // stays with the caller.
        if (isSessionConfigured(sessionId)) {
            streamingHandle = handle
        }
    }

    /**
     * Disposes the current video stream reference.
     */
    fun disposeVideoStreamHandle() {
        streamingHandle?.dispose()
        streamingHandle = null
    }

    private fun setSessionStatus(status: Status): Boolean {
        // When the session is not valid, returns false without emitting, so subscribers see no
        // change.
        if (isCurrentSession(sessionId).not()) return false
        sessionStatusSubject.onNext(status)
        return true
    }

    private fun isSessionNotConfigured(sessionId: String): Boolean =
        isSessionConfigured(sessionId).not()

    private val isMaxCapturesReached: Boolean
        get() = totalCaptures >= MAX_CAPTURES

    private val isMaxConcurrentCapturesReached: Boolean
        get() = runningCaptures >= MAX_CONCURRENT_CAPTURES

    /**
     * Disables all capabilities to trigger screen captures and end streams.
     */
    fun dispose() {
        // Completing the subject signals subscribers before the capture resources are released.
        sessionStatusSubject.onComplete()
        streamingHandle?.dispose()
        screenCapture?.stop()
        screenCapture = null
    }

    /**
     * Delegates capturing screenshot to the current [ScreenCapture] instance. See
     * [ScreenCapture.takeScreenshot] for implementation.
     * Takes into account how many running capture requests there are for this session, and denies more than concurrent
     * N amount of requests for the same session.
     * Also denies requests for more than M amount of captures per session. This amount is reset only when this session
     * has ben disposed and re-created again.
     */
    fun captureStill(sessionId: String): Single<ScreenCapture.CaptureData> {
        return when {
            // Checks run in this order, so an unconfigured session always reports
            // SessionNotConfiguredException, even after the total limit is reached.
            isSessionNotConfigured(sessionId) ->
                Single.error(SessionNotConfiguredException)
            isMaxCapturesReached ->
                Single.error(MaxCapturesException)
            isMaxConcurrentCapturesReached ->
                Single.error(MaxConcurrentCapturesException)
            else -> {
                // Both counters rise when the Single is built, not when it is subscribed. With the
                // limits below, a fourth request while three are pending fails, and the 101st
                // request of a session always fails. doFinally frees the running slot on success,
                // error or disposal.
                runningCaptures++
                totalCaptures++
                screenCapture!!.takeScreenshot(IMAGE_SCALE, Bitmap.CompressFormat.PNG, IMAGE_QUALITY)
                    .doFinally { runningCaptures-- }
            }
        }
    }

    /**
     * Delegates capturing video stream to the current [ScreenCapture] instance. See [ScreenCapture.takeVideo] for
     * implementation.
     */
    fun captureStream(sessionId: String): Flowable<ScreenCapture.CaptureData> {
        // Streams are not counted against the still-capture limits.
        return if (isSessionNotConfigured(sessionId)) {
            Flowable.error(SessionNotConfiguredException)
        } else {
            screenCapture!!.takeVideo(VIDEO_SCALE, MAX_FRAME_RATE, VIDEO_QUALITY)
        }
    }

    companion object {
        /**
         * Stills keep full size; PNG is lossless, so Bitmap compression ignores IMAGE_QUALITY.
         * Video frames are half width and height, at up to ten frames per second.
         */
        private const val IMAGE_SCALE = 1f
        private const val IMAGE_QUALITY = 100
        private const val MAX_FRAME_RATE = 10
        private const val VIDEO_SCALE = 0.5f
        private const val VIDEO_QUALITY = 10
        private const val MAX_CAPTURES = 100
        private const val MAX_CONCURRENT_CAPTURES = 3
    }

    /**
     * Defines a screen capture factory contract. The implementors of this interface are responsible for providing
     * consistent [ScreenCapture] instances.
     */
    interface ScreenCaptureFactory {
        /**
         * Assigned through screenCaptureFactory, so another ScreenCapture source can be supplied.
         */
        fun create(context: Context, intent: Intent): ScreenCapture
    }

    // Provides default screen capture instance.
    private object ScreenCaptureFactoryImpl: ScreenCaptureFactory {
        override fun create(context: Context, intent: Intent): ScreenCapture {
            // Treats the intent as the result data of an approved capture request. Throws
            // IllegalStateException when the service is missing or returns no projection.
            return context.getSystemService(MediaProjectionManager::class.java)
                ?.getMediaProjection(Activity.RESULT_OK, intent)
                ?.let {
                    ScreenCapture(it, context)
                } ?: throw IllegalStateException()
        }
    }
}
