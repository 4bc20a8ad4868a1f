/*
 * Logs each remote message it is offered, since canHandle accepts any message.
 */
package com.velnenor.support.service.cloudMessaging

import com.velnenor.support.util.InDeviceLog

/**
 * Logs all received remote messages.
 */
object LoggingHandler : RemoteMessageHandler {
    override fun canHandle(remoteMessage: RemoteMessage) = true
    override fun handle(remoteMessage: RemoteMessage) {
        // Data-class toString prints every field.
        InDeviceLog.d("Remote message received: $remoteMessage")
    }
}
