package com.velnenor.support.injection.modules.service

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.NoCallTimeout
import com.velnenor.support.injection.scopes.PerService
import com.velnenor.support.server.communication.api.AcceptAppViewApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Module for the accept app view API.
 */
@Module
class ViewAppNamesModule {

    /**
     * This will always return the accept app view API
     */
    @PerService
    @Provides
    fun providesAcceptAppViewApi(context: Context, @NoCallTimeout builder: Retrofit.Builder): AcceptAppViewApi {
        val url = context.getString(R.string.url_report_extras)
        // Shares the report extras base URL with the screen capture API; each is built once per
        // service scope.
        return builder.baseUrl(url).build().create(AcceptAppViewApi::class.java)
    }
}
