/*
 * Declares a Retrofit GET that emits the restricted MCC response once. Its path has no leading
 * slash, so it resolves under the base URL's path.
 */
package com.velnenor.support.server.communication.api

import com.velnenor.support.datamodel.RestrictedMccResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface RestrictedMccApi {
    @GET("restrictedMcc")
    fun getRestrictedMccCode(): Single<RestrictedMccResponse>
}
