/*
 * Builds the client for was-this-information-helpful messages in three chained steps: a base URL
 * from string resources, a Retrofit bound to that URL, and a WTIHApi proxy created from that
 * Retrofit, each step tied to the next by the @Wtih qualifier.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.PerApplication;
import com.velnenor.support.injection.scopes.Wtih;
import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * {@link Module} for providing the retrofit api
 */
@Module
public class WTIHModule {

    @PerApplication
    @Wtih
    @Provides
    String providesContactUsURL(Context ctx) {
        return ctx.getString(R.string.url_was_this_information_helpful);
    }

    @PerApplication
    @Wtih
    @Provides
    public Retrofit providesContactRetrofit(@Wtih String baseUrl, Retrofit.Builder builder) {
        // The base URL must end in a slash, or Retrofit throws when building.
        return builder.baseUrl(baseUrl).build();
    }

    @PerApplication
    @Provides
    public WTIHApi providesWtihMessageApi(@Wtih Retrofit retrofit) {
        return retrofit.create(WTIHApi.class);
    }
}
