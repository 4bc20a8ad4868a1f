package com.velnenor.support.service.cloudMessaging

/** Base notification data of a remote message. */
data class NotificationData(
    val title: String?,
    val body: String?,
    val imageUrl: String = ""
)
