/*
 * Retrofit interface for one resource, viewappnames/{id}/. getStatus reads a request's
 * AcceptAppViewStatus, and setStatus writes one with PUT, ignoring the response body. The leading
 * slash makes Retrofit resolve against the host root, dropping any base URL path.
 */
package com.velnenor.support.server.communication.api

import com.velnenor.support.server.communication.data.AcceptAppViewStatus
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Status of a request to view the app names, addressed by its request id. Calls are blocking
 * (Call.execute), as ViewAppNamesJob runs them on its own worker thread.
 */
interface AcceptAppViewApi {

    @GET("/viewappnames/{id}/")
    fun getStatus(@Path("id") requestId: String): Call<AcceptAppViewStatus>

    @PUT("/viewappnames/{id}/")
    fun setStatus(
        @Path("id") requestId: String,
        @Body status: AcceptAppViewStatus
    ): Call<Unit>
}
