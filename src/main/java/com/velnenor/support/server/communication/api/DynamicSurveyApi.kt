/*
 * Three survey calls: fetch questions for a survey id and language, submit answers, and request
 * follow-up sub-questions. The fetch and sub-survey calls each emit one response through a Single,
 * while submit yields only completion or an error.
 */
package com.velnenor.support.server.communication.api

import com.velnenor.support.server.communication.data.dynamicsurvey.SubSurveyRequest
import com.velnenor.support.server.communication.data.dynamicsurvey.SubSurveyResponse
import com.velnenor.support.server.communication.data.dynamicsurvey.SubmitRequest
import com.velnenor.support.server.communication.data.dynamicsurvey.SurveyResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DynamicSurveyApi {
    @GET("questions")
    fun getSurveyQuestions(
        @Query("surveyid") surveyId: Int,
        @Query("language") langauge: String
    ): Single<SurveyResponse>

    @POST("questions/submit")
    fun submitSurvey(@Body submitResponse: SubmitRequest): Completable

    /**
     * Sends its request as a POST body rather than as query parameters, unlike the initial
     * question fetch.
     */
    @POST("questions/subquestionaire")
    fun getSubSurveyQuestions(@Body subSurveyResponse: SubSurveyRequest): Single<SubSurveyResponse>
}
