/*
 * Builds the dynamic survey API for fragment scope as a chain of three bindings: a base URL read
 * from string resources, a Retrofit built on that URL, and the API proxy created from that
 * Retrofit. The DynamicSurvey qualifier links the URL to the Retrofit and the Retrofit to the API,
 * keeping them apart from other String and Retrofit bindings.
 */
package com.velnenor.support.injection.modules.fragment

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.DynamicSurvey
import com.velnenor.support.injection.scopes.NoCallTimeout
import com.velnenor.support.injection.scopes.PerFragment
import com.velnenor.support.server.communication.api.DynamicSurveyApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Module for the dynamic survey API.
 */
@Module
class DynamicSurveyModule {

    /**
     * This will always return the base url for dynamic survey.
     */
    @DynamicSurvey
    @PerFragment
    @Provides
    fun providesDynamicSurveyURL(context: Context): String {
        return context.getString(R.string.url_dynamic_survey)
    }

    /**
     * Provides a Retrofit instance.
     */
    @DynamicSurvey
    @PerFragment
    @Provides
    fun providesDynamicRetrofit(
            @DynamicSurvey url: String,
            @NoCallTimeout builder: Retrofit.Builder
    ): Retrofit {
        // Retrofit's baseUrl throws if the resource string is not a valid HTTP URL.
        return builder.baseUrl(url).build()
    }

    @PerFragment
    @Provides
    fun providesDynamicSurveyApi(@DynamicSurvey retrofit: Retrofit): DynamicSurveyApi {
        // The proxy's relative endpoint paths resolve against the dynamic survey base URL.
        return retrofit.create(DynamicSurveyApi::class.java)
    }
}
