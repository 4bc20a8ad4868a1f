/*
 * Retrofit interface that saves privacy acceptance with a GET; the response has no body type, so
 * callers see only status and headers.
 */
package com.velnenor.support.server.communication.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PrivacyApi {

    @GET("savePrivacyAcceptance.json")
    Observable<Response<Void>> saveAcceptance(@QueryMap Map<String, String> request);
}
