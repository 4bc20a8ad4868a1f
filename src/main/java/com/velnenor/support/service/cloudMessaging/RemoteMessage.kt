package com.velnenor.support.service.cloudMessaging

/**
 * Wrapper for a received remote message.
 */
data class RemoteMessage(
    val notificationData: NotificationData? = null,
    val messageData: Map<String, String>
)
