/*
 * Retrofit interface that fetches content documents either by id or by query alone; both calls
 * return the full response, so callers can check the status before reading the body.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.support.server.communication.data.EtmResponseBody;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface SkipperApi {

    /**
     * The documentId argument replaces the documentid placeholder in the path, and the map adds
     * query parameters.
     */
    @GET("/skipper/api/content/etm/{documentid}")
    Single<Response<EtmResponseBody>> getEtmDocument(@Path("documentid") String documentId,
            @QueryMap Map<String, String> queryMap);

    @GET("/skipper/api/content/etm/")
    Single<Response<EtmResponseBody>> getEtmDocuments(@QueryMap Map<String, String> queryMap);
}
