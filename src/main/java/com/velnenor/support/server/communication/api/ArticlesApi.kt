/*
 * Retrofit endpoint that fetches articles for a locale language and device model, emitting one
 * ArticlesResponse or an error through a Single.
 */
package com.velnenor.support.server.communication.api

import com.velnenor.support.fragment.articles.ArticlesResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ArticlesApi {
    @GET("getjapanesearticles")
    fun getArticles(
        @Query("localeLang") language: String,
        @Query("model") model: String
    ): Single<ArticlesResponse>
}
