/*
 * Retrofit interface that posts feedback as a multipart request; the map goes onto the URL as
 * query parameters and the single part forms the body.
 */
package com.velnenor.support.server.communication.api;

import io.reactivex.rxjava3.core.Completable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface FeedBackApi {

    @Multipart
    @POST("feedback")
    Completable sendFeedback(@QueryMap Map<String,String> queryMap, @Part MultipartBody.Part body);

}
