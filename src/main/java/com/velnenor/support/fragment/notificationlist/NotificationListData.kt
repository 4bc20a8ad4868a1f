package com.velnenor.support.fragment.notificationlist

import com.google.gson.annotations.SerializedName

/**
 * Data class for the entity NotificationList.
 */
data class NotificationListData(
    @SerializedName("id") val id: Int,
    @SerializedName("IMEI") val imei: String,
    @SerializedName("supp_version") val suppVersion: String,
    @SerializedName("adv_Id") val advId: String,
    @SerializedName("notification_Id") val notificationId: String,
    @SerializedName("survey_Id") val surveyId: String,
    @SerializedName("url") val url: String,
    @SerializedName("event_name") val eventName: String,
    @SerializedName("ui_type") val uiType: String
)
