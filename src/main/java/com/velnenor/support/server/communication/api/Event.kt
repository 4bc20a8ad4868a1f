/*
 * Event record sent by EventLogApi; SerializedName maps fields to the server's JSON keys, and the
 * id and the ad, notification and survey ids default to null.
 */
package com.velnenor.support.server.communication.api

import com.google.gson.annotations.SerializedName

data class Event(
    val id: Int? = null,
    @SerializedName("IMEI") val imei: String?,
    @SerializedName("supp_version") val suppVersion: String?,
    @SerializedName("adv_Id") val advId: Int? = null,
    @SerializedName("notification_Id") val notificationId: Int? = null,
    @SerializedName("survey_Id") val surveyId: Int? = null,
    val url: String?,
    @SerializedName("event_name") val eventName: String?,
    @SerializedName("ui_type") val uiType: String?
)
