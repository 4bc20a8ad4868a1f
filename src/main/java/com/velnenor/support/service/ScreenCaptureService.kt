/*
 * Runs a remote screen-capture session that is driven entirely by intents. Each intent carries a
 * session id and an action, and onStartCommand dispatches it to a handler that reports whether the
 * request was taken. A ScreenCaptureSession holds the session state, and its status subject feeds
 * onStatusChange, which reports each status to the server and then reacts by registering a
 * screen-state receiver, polling for secure windows, updating notifications or stopping. Still
 * captures and streams are chained with server status calls and uploaded as multipart parts. All
 * subscriptions share one CompositeDisposable, and a ten-minute countdown, restarted on each
 * activity, ends an idle session.
 */
package com.velnenor.support.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.os.PowerManager
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.activities.ScreenCaptureActivity
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.injection.modules.service.ScreenCaptureModule
import com.velnenor.support.receivers.ScreenState
import com.velnenor.support.receivers.ScreenStateReceiver
import com.velnenor.support.server.communication.api.CaptureStatus
import com.velnenor.support.server.communication.api.ScreenCaptureApi
import com.velnenor.support.server.communication.api.ScreenCaptureStreamApi
import com.velnenor.support.server.communication.api.ScreenCaptureUploadApi
import com.velnenor.support.server.communication.api.StreamStatus
import com.velnenor.support.service.cloudMessaging.getFcmTokenAsync
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.createFileName
import com.velnenor.support.util.toImageFileMetaData
import com.velnenor.support.util.showOngoingCaptureSessionNotification
import com.velnenor.support.util.showStartScreenCaptureSessionNotification
import com.velnenor.support.util.showTemporaryAcceptCaptureSessionNotification
import com.velnenor.support.util.showTemporaryScreenCaptureSessionNotification
import com.velnenor.support.util.showTemporaryStartCaptureSessionNotification
import com.velnenor.support.util.screencapture.MaxCapturesException
import com.velnenor.support.util.screencapture.ScreenCapture
import com.velnenor.support.util.screencapture.ScreenCaptureSession
import com.velnenor.support.util.screencapture.Status
import com.velnenor.support.util.shell.runShellCommand
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The companion's create* functions build every intent this service handles, so an action constant
 * and its extras must be changed in both places together.
 */
class ScreenCaptureService : Service() {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var screenCaptureApi: ScreenCaptureApi

    @Inject
    lateinit var screenCaptureUploadApi: ScreenCaptureUploadApi

    @Inject
    lateinit var screenCaptureStreamApi: ScreenCaptureStreamApi

    /**
     * Created in onCreate. stop() only clears it, so it stays usable for later intents, while
     * onDestroy disposes it for good.
     */
    private lateinit var disposables: CompositeDisposable
    /**
     * Replaced on every reset, so at most one countdown is live at a time; it stays null until the
     * first session or command restarts it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Never null after onCreate: it starts as an empty session and goes back to one after stop()
     * or onDestroy, and startSession swaps in a session bound to an id.
     */
    private lateinit var screenCaptureSession: ScreenCaptureSession

    /**
     * Filled asynchronously in onCreate, with an empty string when no token comes back; the still
     * and stream upload paths read it, so they rely on that callback having already run.
     */
    private lateinit var fcmToken: String
    /**
     * Overwritten by every onStartCommand, with null when the intent lacks the extra; the STARTED
     * branch passes it to the start notification.
     */
    private var mediaProjection: Intent? = null

    /**
     * Non-null only while registered, which is after an ACCEPTED status; stop() and onDestroy
     * unregister only when it is set, then reset it to null.
     */
    private var screenStateReceiver: ScreenStateReceiver? = null

    override fun onCreate() {
        // Injection must happen here, before onStartCommand reads preferences or any of the APIs.
        val appApplicationComponent = (application as InDeviceApplication).appComponent

        DaggerServiceComponent.builder()
            .screenCaptureModule(ScreenCaptureModule())
            .appComponent(appApplicationComponent)
            .build()
            .inject(this)

        disposables = CompositeDisposable()
        screenCaptureSession = ScreenCaptureSession()

        getFcmTokenAsync {
            fcmToken = it ?: ""
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Releases the same resources as stop(), but disposes the composite for good and also removes
     * the foreground notification.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        screenStateReceiver?.let { unregisterReceiver(it) }
        screenStateReceiver = null
        disposables.dispose()
        screenCaptureSession.dispose()
        screenCaptureSession = ScreenCaptureSession()

        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * A request counts as handled only when the intent has a non-blank session id, the EULA is
     * accepted and the action's handler returns true. For example, ACTION_CAPTURE_STILL with a
     * blank session id yields false.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val hasNotAcceptedEula = EulaUtils.hasNotAcceptedEula(applicationContext, preferences)
        mediaProjection = intent?.getParcelableExtra(KEY_PROJECTION_INTENT)

        val requestSuccess = intent?.getStringExtra(KEY_SESSION_ID)?.let { sessionId ->
            if (sessionId.isNotBlank() && !hasNotAcceptedEula) {
                when (intent.action) {
                    ACTION_START_SESSION -> startSession(sessionId)
                    // On API levels above R, takeUnless turns this branch condition into null, so
                    // an ACTION_START_ACTIVITY intent matches nothing here and falls through to
                    // else.
                    ACTION_START_ACTIVITY.takeUnless { Build.VERSION.SDK_INT > Build.VERSION_CODES.R }
                    -> startScreenCaptureActivity(sessionId)
                    ACTION_ACCEPT_SESSION -> {
                        val mediaProjectionIntent: Intent? =
                            intent.getParcelableExtra(KEY_PROJECTION_INTENT)
                        acceptSession(sessionId, mediaProjectionIntent)
                    }
                    ACTION_REJECT_SESSION -> rejectSession(sessionId)
                    ACTION_STOP_SESSION -> stopSession(sessionId)
                    ACTION_CAPTURE_STILL -> {
                        val captureId: String? = intent.getStringExtra(KEY_CAPTURE_ID)
                        captureStill(sessionId, captureId)
                    }
                    ACTION_START_STREAM -> {
                        val streamId: String? = intent.getStringExtra(KEY_STREAM_ID)
                        startStream(sessionId, streamId)
                    }
                    ACTION_STOP_STREAM -> {
                        val streamId: String? = intent.getStringExtra(KEY_STREAM_ID)
                        stopStream(sessionId, streamId)
                    }
                    else -> false
                }
            } else false
        } ?: false

        // A failed request stops the service only when the notification with the id checked in
        // hasForegroundNotification is not active, or when the EULA is not accepted. A stray bad
        // intent arriving while a session's notification is showing therefore leaves the session
        // running.
        if (!requestSuccess && (hasNotForegroundNotification() || hasNotAcceptedEula)) {
            showTemporaryScreenCaptureSessionNotification(this)
            stop()
        }

        // The system does not recreate this service by itself after it is killed.
        return START_NOT_STICKY
    }

    /**
     * Only one valid session at a time: a second start request is refused while the current
     * session is valid.
     */
    private fun startSession(sessionId: String): Boolean {
        if (screenCaptureSession.isValidSession) {
            return false
        }

        showTemporaryScreenCaptureSessionNotification(this)
        // The countdown starts before the new session exists. If it expires, onFinish stops
        // whatever session is current at that moment.
        resetAndStartExpirationTimer()
        screenCaptureSession = ScreenCaptureSession(sessionId)

        // Every status emission restarts the countdown before being mapped to server work. flatMap
        // lets those calls overlap, completion of the subject stops the service, and an error
        // stops it through execute.
        screenCaptureSession
            .sessionStatusSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resetAndStartExpirationTimer() }
            .flatMap { status -> onStatusChange(status) }
            .let { source -> disposables.add(execute(source, onComplete = { stop() })) }

        // The session is started locally only if the server already reports it as started. Any
        // other status, or a failed request, stops the service.
        screenCaptureApi
            .getSessionStatus(sessionId)
            .let { source ->
                execute(source) { status ->
                    if (status.isStarted()) {
                        screenCaptureSession.start(sessionId)
                    } else {
                        stop()
                    }
                }
            }

        return true
    }

    /**
     * Branches that only report to the server return a Completable turned into an Observable,
     * which emits no items and just completes. retry(RETRY_TIMES) allows up to three attempts per
     * call.
     */
    private fun onStatusChange(status: Status): Observable<Any> {
        val sessionId = status.sessionId
        val sessionStatus = status.sessionStatus

        return when (status) {
            is Status.ACCEPTED ->
                screenCaptureApi
                    .putSessionStatus(sessionId, sessionStatus)
                    .subscribeOn(Schedulers.io())
                    .retry(RETRY_TIMES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // The receiver only sees later screen changes, so a screen that is already
                        // off is handled with an immediate pause.
                        registerScreenStateReceiver(sessionId)
                        if (isScreenOff()) pause(sessionId)

                        startPollingSecureWindows(sessionId)
                        showOngoingCaptureSessionNotification(this, sessionId)
                    }
                    .toObservable()
            is Status.REJECTED, is Status.STOPPED ->
                screenCaptureApi
                    .putSessionStatus(sessionId, sessionStatus)
                    .subscribeOn(Schedulers.io())
                    .retry(RETRY_TIMES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { stop() }
                    .toObservable()
            is Status.STARTED -> {
                // No server call is made for STARTED; the single emitted item only keeps the
                // stream shape of the other branches.
                showStartScreenCaptureSessionNotification(this, sessionId, mediaProjection)
                Observable.just(Any())
            }
            is Status.PAUSED, is Status.BLOCKED, is Status.RESUMED ->
                screenCaptureApi
                    .putSessionStatus(sessionId, sessionStatus)
                    .subscribeOn(Schedulers.io())
                    .retry(RETRY_TIMES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
        }
    }

    /**
     * Called on each ACCEPTED status. Screen-on resumes the session and screen-off pauses it, both
     * for the id captured here.
     */
    private fun registerScreenStateReceiver(sessionId: String) {
        screenStateReceiver = ScreenStateReceiver { screenState ->
            when (screenState) {
                ScreenState.ScreenOn -> resume(sessionId)
                ScreenState.ScreenOff -> pause(sessionId)
            }
        }

        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }

        // From API 34 the receiver is registered with an explicit export flag; older levels use
        // the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                screenStateReceiver,
                intentFilter,
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(screenStateReceiver, intentFilter)
        }
    }

    private fun resume(sessionId: String) = screenCaptureSession.resume(sessionId)

    private fun pause(sessionId: String) = screenCaptureSession.pause(sessionId)

    /**
     * Cancels the previous countdown before creating a new one, so only one expiry can fire. The
     * timeout is 600000 ms and ticks come every 5000 ms, but onTick does nothing.
     */
    private fun resetAndStartExpirationTimer() {
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(EXPIRATION_TIMEOUT, EXPIRATION_INTERVAL) {
            override fun onFinish() {
                // First tries a regular stop of the current session. If the session refuses, for
                // example because none is active, the service is torn down directly.
                if (!stopSession(screenCaptureSession.sessionId)) {
                    stop()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.also { it.start() }
    }

    /**
     * Accepts only the session id already held, so a stale notification for another session is
     * ignored.
     */
    private fun startScreenCaptureActivity(sessionId: String): Boolean {
        if (isNotCurrentSession(sessionId)) {
            return false
        }

        resetAndStartExpirationTimer()

        // Close the notification shade before starting the activity.
        val intent = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        sendBroadcast(intent)

        showTemporaryStartCaptureSessionNotification(this)

        Intent(this, ScreenCaptureActivity::class.java).apply {
            putExtra(KEY_SESSION_ID, sessionId)
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP reuses an
            // existing instance in that task.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }.also { screenCaptureIntent -> startActivity(screenCaptureIntent) }
        return true
    }

    /**
     * Without a projection intent nothing can be captured, so the request fails and
     * onStartCommand's failure path applies.
     */
    private fun acceptSession(sessionId: String, mediaProjectionIntent: Intent?): Boolean {
        if (mediaProjectionIntent == null) return false

        showTemporaryAcceptCaptureSessionNotification(this)
        FirebaseHelper.getInstance().logEvent(
            "notification_action_click",
            "accept",
            "Screen capture"
        )
        return screenCaptureSession.accept(sessionId, applicationContext, mediaProjectionIntent)
    }

    /**
     * Checks once per second, off the main thread, whether a secure window is visible.
     * distinctUntilChanged passes only the first value and later changes, so going from false to
     * true blocks the session and going back resumes it. Changes are ignored while the screen is
     * off, so the poller never resumes a paused session. The interval never completes, so this
     * runs until the composite is cleared or an error stops the service.
     */
    private fun startPollingSecureWindows(sessionId: String) {
        Observable
            .interval(1, TimeUnit.SECONDS, Schedulers.io())
            .map { isSecureWindowVisible() }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .map { secure: Boolean ->
                if (isScreenOn()) {
                    if (secure) {
                        screenCaptureSession.block(sessionId)
                    } else {
                        screenCaptureSession.resume(sessionId)
                    }
                }
            }
            .let { source -> execute(source) }
    }

    private fun isSecureWindowVisible(): Boolean {
        val dumpsysOutput = runShellCommand("dumpsys window visible")
        // Any visible-window line containing the word SECURE counts as a secure window.
        return dumpsysOutput.contains("SECURE")
    }

    private fun rejectSession(sessionId: String): Boolean {
        FirebaseHelper.getInstance().logEvent(
            "notification_action_click",
            "decline",
            "Screen capture"
        )
        return screenCaptureSession.reject(sessionId)
    }

    /**
     * Returns the session's own result; the expiry timer relies on false to fall back to stop().
     */
    private fun stopSession(sessionId: String): Boolean {
        return screenCaptureSession.stop(sessionId)
    }

    /**
     * Tears down everything tied to the current session: the countdown, all subscriptions, the
     * session object and the screen receiver. clear() rather than dispose() keeps the composite
     * reusable if the system delivers another intent before the service is destroyed.
     */
    fun stop() {
        countDownTimer?.cancel()
        disposables.clear()
        screenCaptureSession.dispose()
        screenCaptureSession = ScreenCaptureSession()
        screenStateReceiver?.let { unregisterReceiver(it) }
        screenStateReceiver = null
        stopSelf()
    }

    private fun isScreenOff(): Boolean {
        val powerManager = getSystemService(PowerManager::class.java)
        // With no PowerManager available, the screen is treated as on.
        return powerManager?.isInteractive?.not() ?: false
    }

    private fun isScreenOn(): Boolean {
        return isScreenOff().not()
    }

    /**
     * Looks for the fixed notification id among the active notifications; returns false when the
     * NotificationManager is unavailable.
     */
    private fun hasForegroundNotification(): Boolean {
        getSystemService(NotificationManager::class.java)
            ?.activeNotifications
            ?.any { notification -> notification.id == 10124364 }
            ?.let { return it }
        return false
    }

    private fun hasNotForegroundNotification() = !hasForegroundNotification()

    private fun isCurrentSession(sessionId: String) = screenCaptureSession.isCurrentSession(sessionId)

    private fun isNotCurrentSession(sessionId: String) = !isCurrentSession(sessionId)

    private fun isSessionConfigured(sessionId: String) =
        screenCaptureSession.isSessionConfigured(sessionId)

    private fun isNotSessionConfigured(sessionId: String) = !isSessionConfigured(sessionId)

    /**
     * Requires a configured session and a non-blank capture id. It returns true as soon as the
     * pipeline is subscribed, not when the upload succeeds.
     */
    private fun captureStill(sessionId: String, captureId: String?): Boolean {
        if (isNotSessionConfigured(sessionId) ||
            captureId.isNullOrBlank()
        ) return false

        resetAndStartExpirationTimer()

        // Both Singles subscribe on the io scheduler, so zip runs the status query and the capture
        // at the same time and waits for both.
        val captureStatusSingle = screenCaptureApi
            .getCaptureStatus(sessionId, captureId)
            .subscribeOn(Schedulers.io())

        val capturedSingle = screenCaptureSession
            .captureStill(sessionId)
            .subscribeOn(Schedulers.io())

        Singles
            .zip(captureStatusSingle, capturedSingle)
            .flatMapCompletable { resultPair ->
                val captureStatus = resultPair.first
                val capturedData = resultPair.second

                // If the server status is not a start, for example some status X, this yields the
                // error "Wrong status: X" and nothing is uploaded, although the capture has
                // already been taken.
                val errorMessage = "Wrong status".takeIf { captureStatus.isNotStart() }
                    ?.plus(": ${captureStatus.status}")

                errorMessage?.let { Completable.error(Throwable(it)) }
                    ?: this.uploadStill(sessionId, captureId, fcmToken, capturedData)
            }
            .subscribeBy(
                onComplete = { },
                onError = { error ->
                    InDeviceLog.d("$error")
                    if (error is MaxCapturesException) {
                        // Only a MaxCapturesException ends the session; other errors are just
                        // logged and the service keeps running.
                        stopSession(sessionId)
                    }
                }
            )
            .also { disposable -> addTo(disposable, disposables) }
        return true
    }

    /**
     * Refused for an unconfigured session, a blank stream id, or a session that is already
     * streaming.
     */
    private fun startStream(sessionId: String, streamId: String?): Boolean {
        if (isNotSessionConfigured(sessionId) ||
            streamId.isNullOrBlank() ||
            screenCaptureSession.isVideoStreaming(sessionId)
        ) return false

        resetAndStartExpirationTimer()

        // The server's stream status must be a start before the stream is marked as started; a
        // call that keeps failing after its retries fails the whole chain.
        val startCompletable = screenCaptureApi
            .getStreamStatus(sessionId, streamId)
            .subscribeOn(Schedulers.io())
            .retry(RETRY_TIMES)
            .flatMapCompletable { status ->
                val errorMessage = "Wrong status".takeIf { status.isNotStart() }
                    ?.plus(": ${status.status}")

                errorMessage?.let { Completable.error(Throwable(it)) } ?: screenCaptureApi
                    .putStreamStatus(sessionId, streamId, StreamStatus.createStarted())
                    .retry(RETRY_TIMES)
            }

        // Each captured frame becomes a multipart part and is uploaded. onErrorComplete drops a
        // failed frame upload without ending the stream.
        val stillStreamCompletable = screenCaptureSession
            .captureStream(sessionId)
            .flatMap { capturedData ->
                val payload = getScreenCapturePayload(capturedData).toFlowable()
                payload
            }
            .flatMapCompletable { part ->
                screenCaptureStreamApi
                    .uploadStream(sessionId, streamId, fcmToken, part)
                    .onErrorComplete()
            }

        // Frames are captured only after the start handshake completes; any error ends the stream
        // and is logged.
        val disposable = startCompletable.andThen(stillStreamCompletable)
            .subscribeBy(
                onComplete = { },
                onError = { error ->
                    ExceptionLogger.logException(error)
                    InDeviceLog.d("$error")
                }
            )

        // The handle lets stopStream dispose this stream alone, and the composite lets stop()
        // clear it along with everything else.
        screenCaptureSession.setVideoStreamHandle(sessionId, disposable)
        disposables.add(disposable)
        return true
    }

    private fun stopStream(sessionId: String, streamId: String?): Boolean {
        if (screenCaptureSession.isNotVideoStreaming(sessionId) ||
            streamId.isNullOrBlank()
        ) return false

        resetAndStartExpirationTimer()

        // The session reference is kept here so the callbacks dispose the handle of the session
        // that owned the stream, even if screenCaptureSession has been replaced by then.
        val session = screenCaptureSession
        screenCaptureApi
            .putStreamStatus(sessionId, streamId, StreamStatus.createStopped())
            .subscribeOn(Schedulers.io())
            .retry(RETRY_TIMES)
            .observeOn(AndroidSchedulers.mainThread())
            .let { source ->
                source.subscribeBy(
                    onError = { session.disposeVideoStreamHandle() },
                    onComplete = { session.disposeVideoStreamHandle() }
                )
            }
            .also { disposable -> addTo(disposable, disposables) }
        return true
    }

    /**
     * Marks the capture as uploading, then uploads it, in strict order through concat. The final
     * status is reported once the chain terminates.
     */
    private fun uploadStill(
        sessionId: String,
        captureId: String,
        token: String,
        captureData: ScreenCapture.CaptureData
    ): Completable {
        val uploadingStatusObservable = screenCaptureApi
            .putCaptureStatus(sessionId, captureId, CaptureStatus.createUploading())
            .retry(RETRY_TIMES)
            .subscribeOn(Schedulers.io())

        val uploadCompletable = getScreenCapturePayload(captureData)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { screenCapturePart ->
                screenCaptureUploadApi.uploadScreenshot(
                    sessionId,
                    captureId,
                    token,
                    screenCapturePart
                )
            }

        // Starts as failed and becomes uploaded only on completion. doOnTerminate then reports it
        // in a separate subscription that is not added to the composite, so if the upload errors
        // the server receives the failed status.
        var uploadResult = CaptureStatus.createFailed()
        return Completable.concat(
            listOf(
                uploadingStatusObservable,
                uploadCompletable
            )
        )
            .doOnComplete { uploadResult = CaptureStatus.createUploaded() }
            .doOnTerminate {
                screenCaptureApi
                    .putCaptureStatus(sessionId, captureId, uploadResult)
                    .retry(RETRY_TIMES)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
    }

    /**
     * fromCallable delays building the body until subscription and turns any exception into an
     * error. The body covers the whole byte array, from offset 0 to its size, under the form field
     * named by FORM_NAME_SCREENSHOT.
     */
    private fun getScreenCapturePayload(
        captureData: ScreenCapture.CaptureData
    ): Single<MultipartBody.Part> = Single.fromCallable {
        val imageFileMetaData = captureData.format.toImageFileMetaData()

        val fileName = imageFileMetaData.createFileName()

        val requestBody = captureData.data.toRequestBody(
            imageFileMetaData.mediaType,
            0,
            captureData.data.size
        )

        MultipartBody.Part.createFormData(FORM_NAME_SCREENSHOT, fileName, requestBody)
    }

    /**
     * Subscribes on io and delivers on the main thread. Any error stops the whole service, not
     * just this request.
     */
    private fun <T : Any> execute(
        source: Single<T>,
        onComplete: (T) -> Unit = {}
    ): Disposable {
        return source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { stop() },
                onSuccess = onComplete
            )
            .also { disposable -> addTo(disposable, disposables) }
    }

    /**
     * Same as the Single variant, but onComplete runs when the stream completes and items are
     * ignored.
     */
    private fun <T : Any> execute(
        source: Observable<T>,
        onComplete: () -> Unit = {}
    ): Disposable {
        return source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { stop() },
                onComplete = onComplete
            )
            .also { disposable -> addTo(disposable, disposables) }
    }

    private fun addTo(disposable: Disposable, disposables: CompositeDisposable): Boolean {
        return disposables.add(disposable)
    }

    companion object {
        /**
         * Extra attempts after the first, so each retried call runs at most three times.
         */
        private const val RETRY_TIMES = 2L

        private const val FORM_NAME_SCREENSHOT = "screenshot"

        /**
         * Key under which createAcceptSessionIntent stores the session id.
         */
        const val PREFERENCE_SCREEN_CAPTURE_SESSION_ID = "SCREEN_CAPTURE_SESSION_ID"
        const val KEY_SESSION_ID = "KEY_SESSION_ID"
        private const val KEY_PROJECTION_INTENT = "KEY_PROJECTION_INTENT"
        private const val KEY_CAPTURE_ID = "KEY_CAPTURE_ID"
        private const val KEY_STREAM_ID = "KEY_STREAM_ID"

        const val ACTION_START_SESSION = "ACTION_START_SESSION"
        private const val ACTION_START_ACTIVITY = "ACTION_START_ACTIVITY"
        private const val ACTION_ACCEPT_SESSION = "ACTION_ACCEPT_SESSION"
        private const val ACTION_REJECT_SESSION = "ACTION_REJECT_SESSION"
        const val ACTION_STOP_SESSION = "ACTION_STOP_SESSION"
        private const val ACTION_CAPTURE_STILL = "ACTION_CAPTURE_STILL"
        private const val ACTION_START_STREAM = "ACTION_START_STREAM"
        private const val ACTION_STOP_STREAM = "ACTION_STOP_STREAM"

        private const val EXPIRATION_TIMEOUT = 600000L // 10 minutes
        /**
         * Tick period of the expiry countdown; the ticks are unused.
         */
        private const val EXPIRATION_INTERVAL = 5000L

        fun createStartSessionIntent(
            context: Context,
            sessionId: String,
            mediaProjectionIntent: Intent?
        ): Intent {
            return Intent(context, ScreenCaptureService::class.java).apply {
                action = ACTION_START_SESSION
                putExtra(KEY_SESSION_ID, sessionId)
                putExtra(KEY_PROJECTION_INTENT, mediaProjectionIntent)
            }
        }

        fun createScreenCaptureActivityIntent(
            context: Context,
            sessionId: String
        ): Intent {
            return Intent(context, ScreenCaptureService::class.java).apply {
                action = ACTION_START_ACTIVITY
                putExtra(KEY_SESSION_ID, sessionId)
            }
        }

        /**
         * Saving the session id is a side effect of building the intent, so it happens even if the
         * intent is never delivered.
         */
        fun createAcceptSessionIntent(
            context: Context,
            sessionId: String,
            projectionIntent: Intent? = null
        ): Intent {
            InDeviceUtils.saveScreenCaptureSessionId(
                context,
                PREFERENCE_SCREEN_CAPTURE_SESSION_ID,
                sessionId
            )
            return Intent(context, ScreenCaptureService::class.java).apply {
                action = ACTION_ACCEPT_SESSION
                putExtra(KEY_PROJECTION_INTENT, projectionIntent)
                putExtra(KEY_SESSION_ID, sessionId)
            }
        }

        fun createRejectSessionIntent(
            context: Context,
            sessionId: String
        ): Intent {
            return Intent(context, ScreenCaptureService::class.java).apply {
                action = ACTION_REJECT_SESSION
                putExtra(KEY_SESSION_ID, sessionId)
            }
        }

        fun createStopSessionIntent(
            context: Context,
            sessionId: String
        ): Intent {
            return Intent(context, ScreenCaptureService::class.java).apply {
                action = ACTION_STOP_SESSION
                putExtra(KEY_SESSION_ID, sessionId)
            }
        }

        fun createCaptureStillIntent(
            context: Context,
            sessionId: String,
            captureId: String
        ): Intent {
            return Intent(context, ScreenCaptureService::class.java).apply {
                action = ACTION_CAPTURE_STILL
                putExtra(KEY_SESSION_ID, sessionId)
                putExtra(KEY_CAPTURE_ID, captureId)
            }
        }

        fun createStartStreamIntent(
            context: Context,
            sessionId: String,
            streamId: String
        ): Intent {
            return Intent(context, ScreenCaptureService::class.java).apply {
                action = ACTION_START_STREAM
                putExtra(KEY_SESSION_ID, sessionId)
                putExtra(KEY_STREAM_ID, streamId)
            }
        }

        fun createStopStreamIntent(
            context: Context,
            sessionId: String,
            streamId: String
        ): Intent {
            return Intent(context, ScreenCaptureService::class.java).apply {
                action = ACTION_STOP_STREAM
                putExtra(KEY_SESSION_ID, sessionId)
                putExtra(KEY_STREAM_ID, streamId)
            }
        }

        /**
         * Stopping the service leads to onDestroy, which releases the session.
         */
        fun stopScreenCaptureForegroundService(context: Context) {
            val intent = Intent(context, ScreenCaptureService::class.java)
            context.stopService(intent)
        }

        /**
         * Reads the extra that startScreenCaptureActivity puts on the activity intent, under the
         * same key.
         */
        fun getSessionIdFromScreenCaptureActivityIntent(intent: Intent): String? {
            return intent.getStringExtra(KEY_SESSION_ID)
        }
    }
}
