/*
 * Gson-mapped server reply that wraps a response code, a message and the survey, which is read
 * from the capitalized "Survey" key.
 */
package com.velnenor.support.server.communication.data.dynamicsurvey

import com.google.gson.annotations.SerializedName

data class SurveyResponse(
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("Survey")
    val surveyItem: SurveyItem
)
