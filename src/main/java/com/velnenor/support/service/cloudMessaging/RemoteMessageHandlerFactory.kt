/*
 * Contract for producing a RemoteMessageHandler from a received remote message.
 */
package com.velnenor.support.service.cloudMessaging

interface RemoteMessageHandlerFactory {
    fun create(remoteMessageData: RemoteMessage): RemoteMessageHandler
}
