/*
 * One event record that Gson maps from JSON; each @SerializedName gives the exact JSON key, so
 * keys such as IMEI and adv_Id keep their own mixed case.
 */
package com.velnenor.support.server.communication.data

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("id")
    val id: Int,

    @SerializedName("IMEI")
    val imei: String,

    @SerializedName("supp_version")
    val suppVersion: String,

    @SerializedName("adv_Id")
    val advId: Int,

    @SerializedName("notification_Id")
    val notificationId: Int,

    @SerializedName("survey_Id")
    val surveyId: Int,

    @SerializedName("url")
    val url: String,

    @SerializedName("event_name")
    val eventName: String,

    @SerializedName("ui_type")
    val uiType: String
)
