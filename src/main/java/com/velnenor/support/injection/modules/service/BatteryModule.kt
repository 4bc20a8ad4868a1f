package com.velnenor.support.injection.modules.service

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.NoCallTimeoutGzipSupported
import com.velnenor.support.injection.scopes.PerService
import com.velnenor.support.server.communication.api.BatteryApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Service module for battery report related classes.
 */
@Module
class BatteryModule {

    /**
     * This will always return the battery report API.
     */
    @PerService
    @Provides
    fun providesBatteryApi(context: Context, @NoCallTimeoutGzipSupported builder: Retrofit.Builder): BatteryApi {
        val url = context.getString(R.string.url_report)
        // Shares the report URL with the screen capture upload API, but takes the
        // NoCallTimeoutGzipSupported builder; built once per service scope.
        return builder.baseUrl(url).build().create(BatteryApi::class.java)
    }
}
