/*
 * Reads the advertisement base URL from a string resource, builds a Retrofit on it and creates
 * AdvertisementApi from that Retrofit, all in fragment scope. The @Advertisement qualifier links
 * each step to the next without clashing with other String or Retrofit bindings.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.Advertisement;
import com.velnenor.support.injection.scopes.PerFragment;
import com.velnenor.support.server.communication.api.AdvertisementApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class AdvertisementModule {

    @Provides
    @PerFragment
    @Advertisement
    public String providesAdvertisementURL(final Context ctx) {
        return ctx.getString(R.string.url_advertisement);
    }

    @Provides
    @PerFragment
    @Advertisement
    public Retrofit providesAdvertisementRetrofit(@Advertisement final String adURL, final Retrofit.Builder builder) {
        // baseUrl sets the URL on the injected builder itself and returns that same builder.
        return builder
                .baseUrl(adURL).build();
    }

    @Provides
    @PerFragment
    public AdvertisementApi providesAdvertisementApi(@Advertisement final Retrofit retrofit) {
        return retrofit.create(AdvertisementApi.class);
    }
}
