/*
 * Builds the privacy client chain: a URL string from resources, a Retrofit with that base URL, and
 * a PrivacyApi created from it. The @Privacy qualifier links the string to the Retrofit and the
 * Retrofit to the API, keeping other bindings of the same types out.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.PerService;
import com.velnenor.support.injection.scopes.Privacy;
import com.velnenor.support.server.communication.api.PrivacyApi;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class PrivacyNetModule {
    @PerService
    @Privacy
    @Provides
    public String providesSavePrivacyAcceptanceURL(Context ctx) {
        return ctx.getString(R.string.url_indevice);
    }

    @PerService
    @Privacy
    @Provides
    public Retrofit providesSavePrivacyAcceptanceRetrofit(@Privacy String savePrivacyAcceptanceURL,
                                                          Retrofit.Builder retrofitBuilder) {
        // The builder's base URL must parse as a URL, or build is never reached because baseUrl
        // throws.
        return retrofitBuilder.baseUrl(savePrivacyAcceptanceURL).build();
    }

    @PerService
    @Provides
    public PrivacyApi providesSavePrivacyAcceptance(@Privacy Retrofit retrofit) {
        return retrofit.create(PrivacyApi.class);
    }
}
