/*
 * Dagger bindings for the push endpoint, all scoped PerService. The base URL comes from a string
 * resource and feeds a Retrofit built from the NoCallTimeout builder. That Retrofit then creates
 * the PushNotificationApi.
 */
package com.velnenor.support.fragment.privacypolicy.network

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.NoCallTimeout
import com.velnenor.support.injection.scopes.PerService
import com.velnenor.support.injection.scopes.PushNotification
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class PushNotificationModule {

    @PerService
    @PushNotification
    @Provides
    fun providesPushURL(context: Context): String {
        return context.getString(R.string.url_push_notification)
    }

    @PerService
    @PushNotification
    @Provides
    fun providesPushRetrofit(
        @PushNotification url: String,
        @NoCallTimeout builder: Retrofit.Builder
    ): Retrofit {
        // The PushNotification qualifier means this Retrofit is injected only where that qualifier
        // is requested, as in providesPushApi.
        return builder.baseUrl(url).build()
    }

    @PerService
    @Provides
    fun providesPushApi(@PushNotification retrofit: Retrofit): PushNotificationApi {
        return retrofit.create(PushNotificationApi::class.java)
    }
}
