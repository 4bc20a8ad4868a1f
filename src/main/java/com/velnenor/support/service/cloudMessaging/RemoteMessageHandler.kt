package com.velnenor.support.service.cloudMessaging

/**
 * Handles received FCM messages.
 */
interface RemoteMessageHandler {
    /**
     * Should return true, if [handle] should be called with the same [remoteMessage].
     */
    fun canHandle(remoteMessage: RemoteMessage): Boolean

    /**
     * Handle the remote message.
     */
    fun handle(remoteMessage: RemoteMessage)
}
