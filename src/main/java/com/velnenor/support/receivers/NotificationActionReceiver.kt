/*
 * Runs two independent steps per broadcast. It cancels the notification whose id the intent
 * carries. Then, only when the swipe flag is set and a session id is present, it starts
 * ScreenCaptureService with a stop intent for that session.
 */
package com.velnenor.support.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velnenor.support.service.ScreenCaptureService
import com.velnenor.support.util.IS_STOP_SCREEN_CAPTURE_SWIPE
import com.velnenor.support.util.NOTIFICATION_ID
import com.velnenor.support.util.SESSION_ID
import com.velnenor.support.util.cancelNotification

/**
 * Handles the broadcast actions of the screen capture notifications: the cancel button removes
 * the notification, and swiping the ongoing capture notification away stops its session.
 */
class NotificationActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // hasExtra is checked first because getIntExtra would fall back to 0 and cancel
        // notification 0 when no id was sent.
        if (intent.hasExtra(NOTIFICATION_ID)) {
            cancelNotification(context, intent.getIntExtra(NOTIFICATION_ID, 0))
        }
        val sessionId = intent.getStringExtra(SESSION_ID)
        if (intent.getBooleanExtra(IS_STOP_SCREEN_CAPTURE_SWIPE, false) && sessionId != null) {
            context.startService(ScreenCaptureService.createStopSessionIntent(context, sessionId))
        }
    }
}
