/*
 * Supplies the original battery capacity API from the gzip-supported builder without a call
 * timeout. The method has no scope annotation, so Dagger calls it again for every injection,
 * building a fresh Retrofit and proxy each time.
 */
package com.velnenor.support.injection.modules.service

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.NoCallTimeoutGzipSupported
import com.velnenor.support.server.communication.api.BatteryOriginalCapacityApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Module for the original battery capacity API.
 */
@Module
class OriginalBatteryCapacityModule {

    /**
     * This will always return the original battery capacity API
     */
    @Provides
    fun provideOrginalBatteryCapacityApi(
            context: Context,
            @NoCallTimeoutGzipSupported builder: Retrofit.Builder)
            : BatteryOriginalCapacityApi {
        val baseUrl = context.getString(R.string.url_original_battery_capacity)
        // baseUrl rejects an invalid URL resource with an exception when the graph provides this
        // API.
        return builder.baseUrl(baseUrl).build().create(BatteryOriginalCapacityApi::class.java)
    }
}
