/*
 * Retrofit interface that loads a URL configuration; its holder returns an empty list when no URLs
 * were parsed.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.support.server.communication.data.SupportUrls;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SupportUrlsApi {

    @GET("/palm/appconfig/")
    Single<SupportUrls> getUrls(@QueryMap Map<String, String> params);

}
