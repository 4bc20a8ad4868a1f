/*
 * Retrofit interface for four calls. Two share the offline path: a GET that returns the full
 * response with a raw JSON body, and a HEAD for the same resource. The service-info and URL
 * lookups take their query parameters from a map.
 */
package com.velnenor.support.server.communication.api;

import com.google.gson.JsonObject;
import com.velnenor.support.server.communication.data.ContactUsResponse;
import com.velnenor.support.server.communication.data.URLHolder;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.QueryMap;

public interface ContactUsApi {

    @GET("/auth/offline/")
    Single<Response<JsonObject>> getContacts();

    /**
     * HEAD asks for headers only, so the response is typed Void and carries no body to parse.
     */
    @HEAD("/auth/offline/")
    Single<Response<Void>> getContactsHeaders();

    @GET("/auth/service/")
    Single<ContactUsResponse> getServiceInfo(@QueryMap Map<String, String> queryMap);

    @GET("/auth/urls/")
    Single<URLHolder> getUrls(@QueryMap Map<String,String> queryMap);
}
