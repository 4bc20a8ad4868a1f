/*
 * Supplies the restricted mcc API in service scope. It builds Retrofit from the gzip-supported
 * builder without a call timeout, on a base URL read from resources.
 */
package com.velnenor.support.injection.modules.service

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.NoCallTimeoutGzipSupported
import com.velnenor.support.injection.scopes.PerService
import com.velnenor.support.server.communication.api.RestrictedMccApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Module for the restricted mcc service.
 */
@Module
class RestrictedMccModule {

    /**
     * This will always return the restricted mcc api.
     */
    @PerService
    @Provides
    fun providesRestrictedMccApi(context: Context, @NoCallTimeoutGzipSupported builder: Retrofit.Builder): RestrictedMccApi {
        // Reads the same string resource that ArticlesModule uses. Changing that resource moves
        // both APIs together.
        val baseUrl = context.getString(R.string.url_articles)
        return builder.baseUrl(baseUrl).build().create(RestrictedMccApi::class.java)
    }
}
