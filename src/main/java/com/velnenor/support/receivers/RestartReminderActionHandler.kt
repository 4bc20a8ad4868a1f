/*
 * Receives broadcasts from the restart reminder notification and routes them by the intent action
 * string. Action.fromString maps that string to one of two sealed objects. Dismiss only logs an
 * analytics event, while LearnMore logs an event, hides the notification, closes system dialogs
 * and opens the startup activity with a learn-more intent. A null context makes the receiver
 * return at once, and a missing or unrecognised action is reported through ExceptionLogger.
 */
package com.velnenor.support.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velnenor.support.activities.InDeviceStartupActivity
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.hideRestartNotification

/**
 * Handles the actions of the restart reminder notification.
 */
class RestartReminderActionHandler : BroadcastReceiver() {

    /**
     * asString is the exact intent action value that fromString compares against, so "LearnMore"
     * maps to LearnMore while "learnmore" maps to null.
     */
    sealed class Action(val asString: String) {
        object Dismiss : Action("Dismiss")
        object LearnMore : Action("LearnMore")

        companion object {
            fun fromString(actionAsString: String) : Action? {
                return when (actionAsString) {
                    LearnMore.asString -> LearnMore
                    Dismiss.asString -> Dismiss
                    else -> null
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        val actionAsString = intent?.action
        val action = actionAsString?.let { Action.fromString(it) }

        // The else branch covers both a null action and an unknown one, so logUnsupportedAction
        // may receive null.
        when(action) {
            Action.Dismiss -> onNotificationDismissed()
            Action.LearnMore -> onLearnMoreClicked(context)
            else -> logUnsupportedAction(actionAsString)
        }
    }

    private fun onNotificationDismissed() {
        FirebaseHelper.getInstance().logEvent("notification_dismissed", "Restart reminder")
    }

    private fun onLearnMoreClicked(context: Context) {
        FirebaseHelper.getInstance().logEvent("notification_action_click", "Learn more",
                "Restart reminder")
        // The notification is hidden and the drawer collapsed before the activity starts, so the
        // activity is not left behind the open shade.
        hideRestartNotification(context)
        collapseNotificationDrawer(context)
        context.startActivity(InDeviceStartupActivity.createRestartReminderLearnMoreIntent(context))
    }

    private fun collapseNotificationDrawer(context: Context) {
        val intent = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        context.sendBroadcast(intent)
    }

    private fun logUnsupportedAction(action: String?) {
        ExceptionLogger.logException(IllegalArgumentException("Unsupported action '$action'!"))
    }
}
