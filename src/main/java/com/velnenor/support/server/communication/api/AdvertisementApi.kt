/*
 * Declares a Retrofit endpoint that fetches advertisement data as a single RxJava Single, keyed by
 * country code, product name and app version.
 */
package com.velnenor.support.server.communication.api

import com.velnenor.support.fragment.advertisement.AdvertisementResponseBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface AdvertisementApi {
    @GET("getAdvertiseData")
    fun getAdvertisement(
        @Query("mcc") country: String,
        @Query("commercialName") product: String,
        @Query("supportAppVer") appVersion: String
    ): Single<AdvertisementResponseBody>
}
