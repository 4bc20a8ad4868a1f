package com.velnenor.support.service.cloudMessaging

import android.app.Application
import com.velnenor.support.util.showGenericWebLinkNotification
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a local notification for a notification message received via FCM.
 */
class FcmNotificationMessageHandler @Inject constructor(val app: Application) :
    RemoteMessageHandler {

    /**
     * @return True if the [remoteMessage] is a notification message with valid content.
     */
    override fun canHandle(remoteMessage: RemoteMessage) =
        FcmNotificationData.fromRemoteMessage(remoteMessage) != null

    /**
     * Shows the notification message as a local notification.
     */
    override fun handle(remoteMessage: RemoteMessage) {
        // The message is parsed again rather than reused from canHandle, so a message that fails
        // to parse here is dropped without a notification.
        val notificationData = FcmNotificationData.fromRemoteMessage(remoteMessage) ?: return

        // Each message gets a new scope on the main dispatcher. handle returns before the
        // notification is shown, and no reference to the job is kept.
        CoroutineScope(Dispatchers.Main).launch {
            showGenericWebLinkNotification(app, notificationData)
        }
    }
}
