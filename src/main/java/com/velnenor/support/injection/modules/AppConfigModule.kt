package com.velnenor.support.injection.modules

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.AppConfig
import com.velnenor.support.injection.scopes.PerApplication
import com.velnenor.support.server.communication.api.ConfigApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Application module for App Config.
 */

@Module
class AppConfigModule {

    /**
     * This provides the App Config REST API implemented with Retrofit.
     */
    @Provides
    @PerApplication
    fun providesAppConfigApi(@AppConfig apiBaseUrl: String, builder: Retrofit.Builder): ConfigApi =
        builder.baseUrl(apiBaseUrl).build().create(ConfigApi::class.java)

    /**
     * This provides the app config endpoint URL.
     */
    @Provides
    @AppConfig
    @PerApplication
    fun providesAppConfigApiBaseUrl(context: Context): String = context.getString(R.string.app_config_base_url)
}
