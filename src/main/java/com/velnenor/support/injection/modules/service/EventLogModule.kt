/*
 * Supplies the event logging API in service scope, reading the logging URL and building Retrofit
 * inside one method. It exposes no separate URL or Retrofit binding for other classes to reuse.
 */
package com.velnenor.support.injection.modules.service

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.NoCallTimeoutGzipSupported
import com.velnenor.support.injection.scopes.PerService
import com.velnenor.support.server.communication.api.EventLogApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Module for event logging service.
 */
@Module
class EventLogModule {

    /**
     * This will always return the event logging API.
     */
    @PerService
    @Provides
    fun providesEventLogApi(context: Context,
                            @NoCallTimeoutGzipSupported builder: Retrofit.Builder): EventLogApi {
        val url = context.getString(R.string.url_logging)
        // Uses the gzip-supported builder without a call timeout; baseUrl throws on an invalid
        // URL.
        return builder.baseUrl(url).build().create(EventLogApi::class.java)
    }
}
