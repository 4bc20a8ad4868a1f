/*
 * Declares one Retrofit call that posts a SubmitEulaRequest body to storecontent and yields only
 * completion or error.
 */
package com.velnenor.support.fragment.eula

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface EulaApi {
    @POST("storecontent")
    fun submitEula(@Body submitEulaRequest: SubmitEulaRequest): Completable
}
