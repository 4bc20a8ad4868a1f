/*
 * Retrofit endpoint that returns an RxJava Single of hint content for the given language query
 * parameter.
 */
package com.velnenor.support.fragment.testfail

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface XperiaTestFailApi {

    @GET("content?")
    fun getAdvertisement(@Query("language") language: String
    ): Single<XperiaTestFailResponseBody>
}
