/*
 * Builds the data for a standard push notification from both parts of a remote message. The title,
 * body and image come from the notification payload, and the id, link and channel come from the
 * data payload. Parsing returns null unless the title is non-empty and the url value parses as an
 * HTTP or HTTPS URL.
 */
package com.velnenor.support.service.cloudMessaging

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

data class FcmNotificationData(
    val notificationId: String?,
    val url: HttpUrl,
    val notificationTitle: String,
    val notificationBody: String? = null,
    val notificationSmallImage: String,
    val notificationLargeImage: String,
    val notificationChannel: String?
) {
    companion object {
        private const val KEY_NOTIFICATION_ID = "notification_Id"
        private const val KEY_URL = "url"
        private const val KEY_CHANNEL = "android_channel_id"

        fun fromRemoteMessage(remoteMessage: RemoteMessage): FcmNotificationData? {
            val notificationId = remoteMessage.messageData[KEY_NOTIFICATION_ID]
            val messageTitle = remoteMessage.notificationData?.title
            val messageBody = remoteMessage.notificationData?.body
            val url = remoteMessage.messageData[KEY_URL]?.let { it.toHttpUrlOrNull() }
            val notificationChannel = remoteMessage.messageData[KEY_CHANNEL]

            // A non-empty title can only come from a non-null notificationData, which makes the !!
            // below hold.
            return if (!messageTitle.isNullOrEmpty() && url != null) {
                // The small and large image fields both take the same imageUrl.
                FcmNotificationData(
                    notificationId,
                    url,
                    messageTitle,
                    messageBody,
                    remoteMessage.notificationData!!.imageUrl,
                    remoteMessage.notificationData!!.imageUrl,
                    notificationChannel)
            } else {
                null
            }
        }
    }
}
