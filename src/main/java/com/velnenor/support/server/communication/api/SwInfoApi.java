/*
 * Retrofit interface that requests device information with map-supplied query parameters and
 * parses it into a software availability holder.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.support.server.communication.data.SoftwareAvailability;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SwInfoApi {

    @GET("getDeviceInfoAuth.json")
    Single<SoftwareAvailability> getDeviceInfo(@QueryMap Map<String, String> queryMap);

}
