/*
 * Claims remote messages whose data type is custom and that parse into custom notification data,
 * then shows that notification from a coroutine on the main dispatcher. canHandle and handle each
 * parse the message separately, and handle returns quietly when parsing gives null.
 */
package com.velnenor.support.service.cloudMessaging

import android.app.Application
import com.velnenor.support.util.showCustomNotification
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles messages with type custom, see [CustomNotificationData].
 */
class CustomNotificationMessageHandler @Inject constructor(
    val app: Application
) : RemoteMessageHandler {

    companion object {
        private const val TYPE_KEY = "type"
        private const val CUSTOM_VIEW_TYPE = "custom"
    }

    override fun canHandle(remoteMessage: RemoteMessage): Boolean {
        return CUSTOM_VIEW_TYPE == remoteMessage.messageData[TYPE_KEY] &&
                CustomNotificationData.fromRemoteMessage(remoteMessage) != null
    }

    override fun handle(remoteMessage: RemoteMessage) {
        val customNotificationData = CustomNotificationData.fromRemoteMessage(remoteMessage) ?: return
        // A fresh scope is built on every call and never cancelled, so handle returns without
        // waiting for the notification to be shown.
        CoroutineScope(Dispatchers.Main).launch { showCustomNotification(app, customNotificationData) }
    }
}
