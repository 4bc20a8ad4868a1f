/*
 * Passes article lookups by language and model straight to the field-injected ArticlesApi.
 */
package com.velnenor.support.fragment.articles

import com.velnenor.support.server.communication.api.ArticlesApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ArticlesRepository @Inject constructor() {
    @Inject
    lateinit var articleApi: ArticlesApi

    /**
     * Calling this before injection fills articleApi throws, since the field is lateinit.
     */
    fun getArticles(language: String, model: String): Single<ArticlesResponse> {
        return articleApi.getArticles(language, model)
    }
}
