/*
 * Provides the notification list API for fragment scope through three linked bindings: a URL
 * string from resources, a Retrofit on that URL, and the API created from it. The
 * NotificationListDocument qualifier joins each step to the next. Unlike the survey module, it
 * takes the unqualified Retrofit builder.
 */
package com.velnenor.support.injection.modules.fragment

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.NotificationListDocument
import com.velnenor.support.injection.scopes.PerFragment
import com.velnenor.support.server.communication.api.NotificationListApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Module for fetching the notification list.
 */
@Module
class NotificationListModule {

    /**
     * This will always return the base url for the notification list API
     */
    @NotificationListDocument
    @PerFragment
    @Provides
    fun providesNotificationListURL(context: Context): String {
        return context.getString(R.string.url_notification_list)
    }

    /**
     * Provides a Retrofit instance.
     */
    @NotificationListDocument
    @PerFragment
    @Provides
    fun providesNotificationListRetrofit(
            @NotificationListDocument url: String,
            builder: Retrofit.Builder
    ): Retrofit {
        // Fails at build time if the URL resource is not a valid HTTP URL.
        return builder.baseUrl(url).build()
    }

    @PerFragment
    @Provides
    fun providesNotificationListApi(@NotificationListDocument retrofit: Retrofit): NotificationListApi {
        // Takes the qualified Retrofit, so its requests go to the notification list host.
        return retrofit.create(NotificationListApi::class.java)
    }
}
