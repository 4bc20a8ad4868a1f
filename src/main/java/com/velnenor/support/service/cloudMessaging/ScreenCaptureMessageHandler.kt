/*
 * Turns a cloud message about remote screen capture into a command for ScreenCaptureService.
 * canHandle picks out messages by their type field. handle reads the session, capture and stream
 * ids, then starts the service with the intent that matches the action. Starting a session takes
 * its own path through startSession, because what happens depends on the platform release.
 */
package com.velnenor.support.service.cloudMessaging

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.velnenor.support.service.ScreenCaptureService
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.NOTIFICATION_ID_SCREEN_CAPTURE
import com.velnenor.support.util.screenCaptureAppBackgroundNotification
import javax.inject.Inject

/**
 * Handles messages of type "screencapture", each naming one step of a remote screen capture
 * session, and hands it on to [ScreenCaptureService]:
 *
 * {
 *     "type" : "screencapture",
 *     "action" : "start" | "stop" | "capture" | "startstream" | "stopstream",
 *     "sessionid" : "...",
 *     "captureid" : "..." (capture),
 *     "streamid" : "..." (startstream, stopstream)
 * }
 */
class ScreenCaptureMessageHandler @Inject constructor(
    private val context: Context
) : RemoteMessageHandler {
    /**
     * Keys and values of the message data map. Actions must match exactly, case included, because
     * handle compares them in a when.
     */
    companion object {
        private const val KEY_TYPE = "type"
        private const val TYPE = "screencapture"
        private const val KEY_ACTION = "action"
        private const val KEY_SESSION_ID = "sessionid"
        private const val KEY_CAPTURE_ID = "captureid"
        private const val KEY_STREAM_ID = "streamid"
        private const val ACTION_START = "start"
        private const val ACTION_STOP = "stop"
        private const val ACTION_CAPTURE = "capture"
        private const val ACTION_START_STREAM = "startstream"
        private const val ACTION_STOP_STREAM = "stopstream"
    }

    /**
     * A message without a type key gives null, which never equals TYPE, so this handler does not
     * take it.
     */
    override fun canHandle(remoteMessage: RemoteMessage) =
        TYPE == remoteMessage.messageData[KEY_TYPE]

    /** Ids are passed on as given: the service refuses a blank or unknown one. */
    override fun handle(remoteMessage: RemoteMessage) {
        val data = remoteMessage.messageData
        // A missing id becomes an empty string, so every intent builder gets a non-null value.
        val sessionId = data[KEY_SESSION_ID].orEmpty()
        val captureId = data[KEY_CAPTURE_ID].orEmpty()
        val streamId = data[KEY_STREAM_ID].orEmpty()
        // A missing or unknown action matches no branch and is only logged, so no service is
        // started.
        when (data[KEY_ACTION]) {
            ACTION_START -> startSession(sessionId)
            // Stop, capture and stream commands use plain startService, not the foreground start
            // used for a new session on older releases.
            ACTION_STOP -> context.startService(ScreenCaptureService.createStopSessionIntent(context, sessionId))
            ACTION_CAPTURE ->
                context.startService(ScreenCaptureService.createCaptureStillIntent(context, sessionId, captureId))
            ACTION_START_STREAM ->
                context.startService(ScreenCaptureService.createStartStreamIntent(context, sessionId, streamId))
            ACTION_STOP_STREAM ->
                context.startService(ScreenCaptureService.createStopStreamIntent(context, sessionId, streamId))
            else -> InDeviceLog.d("Unknown remote message data: $data")
        }
    }

    /**
     * Up to API 30 the service starts the session and its notification asks for the capture
     * permission. Later releases need the permission before the session starts, so the user is
     * asked first to open the app, whose ScreenCaptureActivity then starts the session.
     */
    private fun startSession(sessionId: String) {
        // R is API 30, so this branch covers releases up to and including Android 11.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            ContextCompat.startForegroundService(
                context, ScreenCaptureService.createStartSessionIntent(context, sessionId, null))
        } else {
            // On this path no service is started; only the notification, which carries the session
            // id, is shown.
            screenCaptureAppBackgroundNotification(context, NOTIFICATION_ID_SCREEN_CAPTURE, sessionId)
        }
    }
}
