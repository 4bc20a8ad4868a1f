/*
 * Supplies three service-scoped screen capture APIs. Each method reads its own base URL from
 * resources, then builds a separate Retrofit from the builder without a call timeout. The methods
 * share only the injected builder, so they can be resolved in any order.
 */
package com.velnenor.support.injection.modules.service

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.NoCallTimeout
import com.velnenor.support.injection.scopes.PerService
import com.velnenor.support.server.communication.api.ScreenCaptureApi
import com.velnenor.support.server.communication.api.ScreenCaptureStreamApi
import com.velnenor.support.server.communication.api.ScreenCaptureUploadApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Screen capture module.
 */
@Module
class ScreenCaptureModule {

    /**
     * Will always provide the screen capture api.
     */
    @PerService
    @Provides
    fun providesScreenCaptureApi(context: Context, @NoCallTimeout builder: Retrofit.Builder): ScreenCaptureApi {
        // ViewAppNamesModule reads this same report extras URL, so both APIs share one host.
        val url = context.getString(R.string.url_report_extras)
        return builder.baseUrl(url).build().create(ScreenCaptureApi::class.java)
    }

    /**
     * This will always provide the screen capture uploading API.
     */
    @PerService
    @Provides
    fun providesScreenCaptureUploadApi(context: Context, @NoCallTimeout builder: Retrofit.Builder): ScreenCaptureUploadApi {
        // Uses the report URL resource that BatteryModule also reads.
        val url = context.getString(R.string.url_report)
        return builder.baseUrl(url).build().create(ScreenCaptureUploadApi::class.java)
    }

    /**
     * This will always provide the screen capture streaming API.
     */
    @PerService
    @Provides
    fun providesScreenCaptureStreamApi(context: Context, @NoCallTimeout builder: Retrofit.Builder): ScreenCaptureStreamApi {
        // Streaming is the only one of the three APIs on the streaming URL.
        val url = context.getString(R.string.url_streaming)
        return builder.baseUrl(url).build().create(ScreenCaptureStreamApi::class.java)
    }
}
