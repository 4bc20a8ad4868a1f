/*
 * Passes calls straight through to DynamicSurveyApi. Each method forwards its arguments and
 * returns the api's Single or Completable unchanged, so threading and error handling fall to
 * whoever subscribes. The repository can be built by injection, but its api is injected separately
 * into a field afterwards.
 */
package com.velnenor.support.fragment.dynamicsurvey

import com.velnenor.support.server.communication.api.DynamicSurveyApi
import com.velnenor.support.server.communication.data.dynamicsurvey.SubSurveyRequest
import com.velnenor.support.server.communication.data.dynamicsurvey.SubSurveyResponse
import com.velnenor.support.server.communication.data.dynamicsurvey.SubmitRequest
import com.velnenor.support.server.communication.data.dynamicsurvey.SurveyResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class DynamicSurveyRepository
@Inject constructor() {

    // Field-injected: calling any method before injection makes lateinit throw
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var dynamicSurveyApi: DynamicSurveyApi

    fun getSurveyQuestions(surveyId: Int, language: String): Single<SurveyResponse> {
        return dynamicSurveyApi.getSurveyQuestions(surveyId, language)
    }

    fun submitSurvey(submitRequest: SubmitRequest): Completable {
        return dynamicSurveyApi.submitSurvey(submitRequest)
    }

    fun getSubSurveyQuestions(subSurveyResponse: SubSurveyRequest): Single<SubSurveyResponse> {
        return dynamicSurveyApi.getSubSurveyQuestions(subSurveyResponse)
    }
}
