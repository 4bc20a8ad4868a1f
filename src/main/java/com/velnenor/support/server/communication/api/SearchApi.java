/*
 * Retrofit interface that runs a content search; the map supplies the query parameters, and the
 * parsed holder arrives as one emission or an error.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.support.server.communication.data.SearchResultHolder;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchApi {

    @GET("/skipper/api/content/search/")
    Single<SearchResultHolder> getSearchResult(@QueryMap Map<String, String> queryMap);

}
