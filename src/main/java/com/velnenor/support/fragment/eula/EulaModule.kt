/*
 * Supplies the EULA endpoint per fragment: the base URL is read from a string resource, applied to
 * the builder qualified @NoCallTimeout, and the resulting Retrofit creates the EulaApi.
 */
package com.velnenor.support.fragment.eula

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.Eula
import com.velnenor.support.injection.scopes.NoCallTimeout
import com.velnenor.support.injection.scopes.PerFragment
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class EulaModule {
    @Provides
    @Eula
    @PerFragment
    fun providesEulaURL(context: Context): String {
        return context.getString(R.string.url_eula_api)
    }

    @Provides
    @PerFragment
    @Eula
    fun providesEulaRetrofit(@Eula url: String, @NoCallTimeout builder: Retrofit.Builder): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, so the url_eula_api
        // resource must end with one or build setup throws.
        return builder.baseUrl(url).build()
    }

    @Provides
    @PerFragment
    fun providesEulaApi(@Eula retrofit: Retrofit): EulaApi {
        return retrofit.create(EulaApi::class.java)
    }
}
