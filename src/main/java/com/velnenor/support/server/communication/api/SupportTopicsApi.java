/*
 * Retrofit interface with three GETs whose paths have no leading slash, so they resolve against
 * the base URL's path. Each call takes its query parameters from a map and returns a holder. The
 * table-of-contents and topic holders also carry a response code for callers to check.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.support.server.communication.data.HelpAppTopicsHolder;
import com.velnenor.support.server.communication.data.TocHolder;
import com.velnenor.support.server.communication.data.TopicHolder;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SupportTopicsApi {

    @GET("getHelpAppClientsAuth.json")
    Single<HelpAppTopicsHolder> getHelpAppTopics(@QueryMap Map<String,String> queryMap);

    @GET("getTocViewAuth.json")
    Single<TocHolder> getTocForApp(@QueryMap Map<String,String> queryMap);

    @GET("getTopicViewAuth.json")
    Single<TopicHolder> getTopic(@QueryMap Map<String,String> queryMap);
}
