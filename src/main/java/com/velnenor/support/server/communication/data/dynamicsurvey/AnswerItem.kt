/*
 * Holds one answer of a dynamic survey question, which Gson fills from snake_case JSON keys.
 */
package com.velnenor.support.server.communication.data.dynamicsurvey

import com.google.gson.annotations.SerializedName

/**
 * destinationGroupId defaults to the text "null", not a null reference.
 */
data class AnswerItem(
    @SerializedName("answer_id")
    var answerId: Int,
    @SerializedName("answer_desc")
    var answerDescription: String,
    @SerializedName("destination_question_group_id")
    var destinationGroupId: String? = "null",
    @SerializedName("clickable")
    var clickable: Boolean,
    @SerializedName("indent_level")
    var indentLevel: Int,
    var isSelected: Boolean = false
)
