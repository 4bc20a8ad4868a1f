/*
 * Body for submitting survey feedback: survey name, region, language, target question group,
 * device model, MCC, MNC, timezone and the answers as a raw JsonArray.
 */
package com.velnenor.support.server.communication.data.dynamicsurvey

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys: imei is sent as "userId" and answerList as
 * "feedback". Renaming a property leaves the wire format unchanged, but editing an annotation
 * changes it.
 */
data class SubmitRequest(@SerializedName("survey_name")
                         var surveyName: String,
                         @SerializedName("region_info")
                         var regionInfo: String,
                         @SerializedName("language_info")
                         var languageInfo: String,
                         @SerializedName("destination_question_group_id")
                         var destinationQuestionGroupId: String,
                         @SerializedName("userId")
                         var imei: String,
                         @SerializedName("model_name")
                         var modelName: String,
                         @SerializedName("MCC")
                         var mcc: String,
                         @SerializedName("MNC")
                         var mnc: String,
                         @SerializedName("timezone")
                         var timezone: String,
                         @SerializedName("feedback")
                         var answerList: JsonArray)
