/*
 * Retrofit interface that asks whether a survey should show, built from map query parameters and
 * emitted as an Observable.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.support.datamodel.Survey;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SurveyApi {

    @GET("shouldshow")
    Observable<Survey> getSurvey(@QueryMap Map<String, String> queryMap);
}
