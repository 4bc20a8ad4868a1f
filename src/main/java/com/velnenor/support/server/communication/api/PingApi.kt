/*
 * Sends an app-start ping with a count and type; helpAppVersion is fixed in the path, and Retrofit
 * appends count and type after it.
 */
package com.velnenor.support.server.communication.api

import com.velnenor.support.service.ping.PingType
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.GET
import retrofit2.http.Query

interface PingApi {

    @GET("/appstart/?helpAppVersion=8.5.4")
    fun ping(
        @Query("count") count: Int,
        @Query("type") type: PingType
    ): Completable
}
