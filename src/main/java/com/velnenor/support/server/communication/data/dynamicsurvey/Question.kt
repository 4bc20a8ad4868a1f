/*
 * Holds one survey question as exchanged with the server: its control type, id, text, mandatory
 * flag and answer options.
 */
package com.velnenor.support.server.communication.data.dynamicsurvey

import com.google.gson.annotations.SerializedName

data class Question(@SerializedName("control_type")
                    val questionType: Int,
                    @SerializedName("question_id")
                    val questionId: Int,
                    @SerializedName("question_desc")
                    val questionDescription: String,
                    @SerializedName("mandatory")
                    val isMandatory: Boolean,
                    @SerializedName("answerList")
                    var answerOptionList: List<AnswerItem>,
                    var answerText: String? = null
)
