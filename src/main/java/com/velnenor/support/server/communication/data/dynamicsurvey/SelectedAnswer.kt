/*
 * Records one chosen answer with its question id, answer id and the question group it leads to.
 */
package com.velnenor.support.server.communication.data.dynamicsurvey

import com.google.gson.annotations.SerializedName

/**
 * destinationQuestionGroupId defaults to the string "null", not a null reference, so Gson still
 * writes the key.
 */
data class SelectedAnswer (@SerializedName("question_id")
                           var questionId: Int? = null,
                           @SerializedName("answer_id")
                           var answerId: String? = null,
                           @SerializedName("destination_question_group_id")
                           var destinationQuestionGroupId: String? = "null"
)
