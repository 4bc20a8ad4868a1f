/*
 * Gson-mapped model of one survey: its name, question group, region and language strings, intro
 * and end descriptions and its list of questions, each field bound to a snake_case JSON key.
 */
package com.velnenor.support.server.communication.data.dynamicsurvey

import com.google.gson.annotations.SerializedName

data class SurveyItem(
    @SerializedName("survey_name")
    val surveyName: String,
    @SerializedName("question_group_id")
    val questionGroupId: String,
    @SerializedName("region_info")
    val regionInfo: String,
    @SerializedName("language_info")
    val languageInfo: String,
    @SerializedName("intro_desc")
    val introDescription: IntroDesc,
    @SerializedName("end_desc")
    val endDescription: EndDesc,
    @SerializedName("questions")
    val questions: List<Question>
)
