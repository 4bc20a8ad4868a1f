/*
 * Request body naming a survey id and language together with a list of user answers.
 */
package com.velnenor.support.server.communication.data.dynamicsurvey

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * answerList is a raw JsonArray, serialized exactly as the caller built it.
 */
data class SubSurveyRequest(@SerializedName("survey_id")
                            var surveyId: Int,
                            @SerializedName("language")
                            var language: String,
                             @SerializedName("user_answer_list")
                             var answerList: JsonArray
)
