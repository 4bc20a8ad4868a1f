/*
 * Posts one Event to the server; the Completable reports only success or failure.
 */
package com.velnenor.support.server.communication.api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface EventLogApi {

    @POST("/details/submit")
    fun logEvent(@Body event: Event): Completable
}
