/*
 * Wires the feedback endpoint in service scope: a URL string resource becomes the base URL of a
 * Retrofit built from the @NoCallTimeout builder, and that Retrofit creates FeedBackApi. A
 * separate @Feedback binding builds a string map of country, locale, model, app version and a
 * "serial" value taken from Utilities.getImeiOrIdid.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;
import android.os.Build;

import com.velnenor.diagnostics.utilities.Utilities;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.Feedback;
import com.velnenor.support.injection.scopes.NoCallTimeout;
import com.velnenor.support.injection.scopes.PerService;
import com.velnenor.support.server.communication.api.FeedBackApi;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Retrofit;

@Module
public class FeedBackModule {

    @Provides
    @PerService
    @Feedback
    String providesFeedbackURL(final Context ctx) {
        return ctx.getString(R.string.url_survey_get);
    }

    @Provides
    @PerService
    @Feedback
    public Retrofit providesFeedbackRetrofit(@Feedback final String feedbackServer, @NoCallTimeout final Retrofit.Builder builder) {
        return builder
                .baseUrl(feedbackServer)
                .build();
    }

    @Provides
    @PerService
    public FeedBackApi providesFeedbackApi(@Feedback final Retrofit retrofit) {
        return retrofit.create(FeedBackApi.class);
    }

    @Provides
    @PerService
    @Feedback
    public Map<String, String> providesFeedbackParams(final InDeviceSettings settings, final Context ctx) {
        // HashMap accepts null values, so a null from any source below is stored under its key
        // rather than failing.
        Map<String, String> params = new HashMap<>();
        params.put("countryCode", settings.getSimCountryIso());
        // Locale.toString joins language and country, for example en_US for US English.
        params.put("locale", Locale.getDefault().toString());
        params.put("model", Build.MODEL);
        params.put("appVersion", "8.5.4");
        params.put("serial", Utilities.getImeiOrIdid(ctx));
        return params;
    }
}
