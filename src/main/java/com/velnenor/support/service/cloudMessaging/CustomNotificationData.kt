/*
 * Builds custom notification contents from the data map of an incoming RemoteMessage, reading each
 * field under its own fixed key. The body is the only field that is required.
 */
package com.velnenor.support.service.cloudMessaging

/**
 * Class to hold data for the custom notification
 *
 * @param notificationId    the notification ID.
 * @param notificationTitle the notification title.
 * @param notificationBody  the notification body text.
 */

data class CustomNotificationData(
    val notificationId: String?,
    val notificationTitle: String?,
    val notificationBody: String? = null,
    val notificationSmallImage: String?,
    val notificationLargeImage: String?,
    val notificationURL: String?,
    val notificationChannel: String?
) {

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
        /**
         * The keys are matched case-sensitively, so the mixed case here must match the sender's
         * key exactly.
         */
        private const val KEY_NOTIFICATION_ID = "notification_Id"
        private const val KEY_REDIRECT_URL = "redirectingPageURL"
        private const val KEY_SMALL_IMAGE = "smallImage"
        private const val KEY_LARGE_IMAGE = "largeImage"
        private const val KEY_CHANNEL = "android_channel_id"

        /**
         * Returns null when the body is missing or empty. Every other field may be absent and is
         * then null.
         */
        fun fromRemoteMessage(remoteMessage: RemoteMessage): CustomNotificationData? {

            val notificationID: String? = remoteMessage.messageData[KEY_NOTIFICATION_ID]
            val notificationTitle: String? = remoteMessage.messageData[KEY_TITLE]
            val notificationBody: String? = remoteMessage.messageData[KEY_BODY]
            val notificationURL: String? = remoteMessage.messageData[KEY_REDIRECT_URL]
            val notificationSmallImage: String? = remoteMessage.messageData[KEY_SMALL_IMAGE]
            val notificationLargeImage: String? = remoteMessage.messageData[KEY_LARGE_IMAGE]
            val notificationChannel: String? = remoteMessage.messageData[KEY_CHANNEL]

            // For example, a message with the title "Hi" and an empty body gives null. A message
            // with only the body "Text" gives an object whose other six fields are null.
            return if (notificationBody.isNullOrEmpty()) {
                null
            } else {
                CustomNotificationData(
                    notificationId = notificationID,
                    notificationTitle = notificationTitle,
                    notificationBody = notificationBody,
                    notificationSmallImage = notificationSmallImage,
                    notificationLargeImage = notificationLargeImage,
                    notificationURL = notificationURL,
                    notificationChannel = notificationChannel
                )
            }
        }
    }
}
