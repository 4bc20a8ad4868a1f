/*
 * Retrofit interface that fetches search suggestions using map-supplied query parameters; its
 * holder returns an empty list when the response has none.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.support.server.communication.data.SuggestionResultHolder;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchSuggestionsApi {

    @GET("/skipper/api/content/search/suggest/")
    Single<SuggestionResultHolder> getSearchSuggestions(@QueryMap Map<String, String> queryMap);

}
