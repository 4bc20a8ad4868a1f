/*
 * Server reply carrying a response code, a message and the survey's questions.
 */
package com.velnenor.support.server.communication.data.dynamicsurvey

import com.google.gson.annotations.SerializedName

/**
 * The question list is read from the capitalized "Survey" key.
 */
data class SubSurveyResponse(@SerializedName("responseCode")
                          val responseCode: Int,
                          @SerializedName("message")
                          val message: String,
                          @SerializedName("Survey")
                          val questions: List<Question>
)
