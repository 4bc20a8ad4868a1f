/*
 * Handles the user's answer to the view app names request notification. createIntent builds an
 * explicit intent to this receiver that carries the action's enum name and the request id, and
 * onReceive reads both back. It acts only when context, request id and action are all present. It
 * then cancels the notification and the timeout job, logs the choice, and maps the four
 * notification actions onto two job actions before triggering ViewAppNamesJob with the request id.
 */
package com.velnenor.support.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velnenor.support.service.AppNamesRequestTimeoutJob
import com.velnenor.support.service.ViewAppNamesJob
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.cancelNotification

class ViewAppNamesBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val REQUEST_ID_KEY = "REQUEST_ID_KEY"

        fun createIntent(action: ViewAppNamesNotificationAction, requestId: String, context: Context) : Intent {
            return Intent(context, ViewAppNamesBroadcastReceiver::class.java)
                    .setAction(action.name)
                    .putExtra(REQUEST_ID_KEY, requestId)
        }

        private fun parseRequestId(intent: Intent) : String? {
            return intent.getStringExtra(REQUEST_ID_KEY)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val requestId = intent?.let { parseRequestId(it) }
        // valueOf turns the name written by createIntent back into the enum, so the action must
        // match a constant name exactly.
        val action = intent?.action?.let { ViewAppNamesNotificationAction.valueOf(it) }

        if (context != null && requestId != null && action != null) {
            // Id of the view app names request notification
            cancelNotification(context, 10124365)
            AppNamesRequestTimeoutJob.cancelJob(context)
            logFirebaseEvent(action)
            // Only ACCEPT stays ACCEPT; for example, DISMISS becomes DECLINE, so the job handles
            // dismissing and timing out the same way as declining.
            val jobAction = when (action) {
                ViewAppNamesNotificationAction.ACCEPT -> ViewAppNamesJob.Action.ACCEPT
                ViewAppNamesNotificationAction.DECLINE,
                ViewAppNamesNotificationAction.DISMISS,
                ViewAppNamesNotificationAction.TIMEOUT -> ViewAppNamesJob.Action.DECLINE
            }
            ViewAppNamesJob.triggerJob(context, requestId, jobAction)
        }
    }

    private fun logFirebaseEvent(action: ViewAppNamesNotificationAction) {
        FirebaseHelper.getInstance().logEvent("notification_action_click", toFirebaseEventName(action),
                "View app names")
    }

    private fun toFirebaseEventName(action: ViewAppNamesNotificationAction) : String {
        // Event names are the lowercase enum names, for example TIMEOUT gives "timeout".
        return when(action) {
            ViewAppNamesNotificationAction.ACCEPT -> "accept"
            ViewAppNamesNotificationAction.DECLINE -> "decline"
            ViewAppNamesNotificationAction.DISMISS -> "dismiss"
            ViewAppNamesNotificationAction.TIMEOUT -> "timeout"
        }
    }
}
