/*
 * Builds the ping client chain: a URL from resources, a Retrofit bound to that URL, and a PingApi
 * made from that Retrofit. The @Ping qualifier links each step, so no other String or Retrofit
 * binding is used.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.PerService;
import com.velnenor.support.injection.scopes.Ping;
import com.velnenor.support.server.communication.api.PingApi;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class PingModule {

    @PerService
    @Ping
    @Provides
    String providesPingURL(Context ctx) {
        return ctx.getString(R.string.app_config_base_url);
    }

    @PerService
    @Ping
    @Provides
    public Retrofit providesPingRetrofit(@Ping String pingUrl, Retrofit.Builder retrofitBuilder) {
        return retrofitBuilder.baseUrl(pingUrl).build();
    }

    @PerService
    @Provides
    public PingApi providesPingApi(@Ping Retrofit retrofit) {
        return retrofit.create(PingApi.class);
    }
}
