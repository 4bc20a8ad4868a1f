/*
 * Carries one notification record decoded from JSON by Gson; each SerializedName annotation binds
 * a property to its JSON key, so Kotlin names can change without changing the mapping.
 */
package com.velnenor.support.server.communication.data

import com.google.gson.annotations.SerializedName

/**
 * Expiry date and active flag stay plain strings, so parsing them falls to the code that reads
 * this.
 */
data class NotificationListDocument(
        @SerializedName("Notification_ID")
        val notificationId: Int,
        @SerializedName("Survey_ID")
        val surveyId: Int,
        @SerializedName("Notification_name")
        val notificationName: String,
        @SerializedName("Notification_body")
        val notificationBody: String,
        @SerializedName("Notification_Survey_URL")
        val notificationUrl: String,
        @SerializedName("Notification_Big_Image_URL")
        val notificationBigImageUrl: String,
        @SerializedName("Notification_Small_Image_URL")
        val notificationSmallImageUrl: String,
        @SerializedName("Language")
        val language: String,
        @SerializedName("ExpiryDate")
        val expiryDate: String,
        @SerializedName("Is_active")
        val isActive: String
)
