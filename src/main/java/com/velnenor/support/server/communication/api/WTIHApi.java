/*
 * Retrofit interface with two GETs, one for a vote and one that adds a message; both take a query
 * map and parse into the same response type.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.support.datamodel.VoteResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface WTIHApi {

    @GET("wtih.php")
    Single<VoteResponse> getVoteResponse(@QueryMap Map<String, String> queryMap);

    @GET("addMessage.php")
    Single<VoteResponse> getMessageResponse(@QueryMap Map<String, String> queryMap);


}
