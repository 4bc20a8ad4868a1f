/*
 * Chains three bindings into the support-URLs client: a base URL read from string resources, a
 * Retrofit bound to that URL, and the SupportUrlsApi proxy created from that Retrofit.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.PerApplication;
import com.velnenor.support.injection.scopes.SupportUrls;
import com.velnenor.support.server.communication.api.SupportUrlsApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class SupportUrlsModule {

    @PerApplication
    @SupportUrls
    @Provides
    String providesGetSupportUrlsURL(Context context) {
        return context.getString(R.string.url_support_urls);
    }

    @PerApplication
    @SupportUrls
    @Provides
    public Retrofit providesGetSupportUrlsRetrofit(@SupportUrls String baseUrl, Retrofit.Builder builder) {
        // Retrofit rejects a base URL whose path does not end in a slash, so the resource value
        // must end with one.
        return builder.baseUrl(baseUrl).build();
    }

    @PerApplication
    @Provides
    public SupportUrlsApi providesGetSupportUrlsApi(@SupportUrls Retrofit retrofit) {
        return retrofit.create(SupportUrlsApi.class);
    }

}
