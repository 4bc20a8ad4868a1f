/*
 * Wires the survey client for fragment-scoped components: a URL from string resources sets the
 * base of a Retrofit built from the injected builder, and that Retrofit produces the SurveyApi,
 * while a separate map carries request parameters. The @Survey qualifier keeps these String, Map
 * and Retrofit bindings apart from others of the same type.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.PerFragment;
import com.velnenor.support.injection.scopes.Survey;
import com.velnenor.support.server.communication.api.SurveyApi;

import dagger.Provides;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Retrofit;

@dagger.Module
public class SurveyModule {

  @Provides
  @Survey
  @PerFragment
  String providesSurveyURL(Context ctx) {
    return ctx.getString(R.string.url_survey_get);
  }

  @Provides
  @Survey
  @PerFragment
  public Map<String, String> providesSurveyParams(InDeviceSettings settings) {
    Map<String, String> params = new HashMap<>();
    params.put("countryCode", settings.getSimCountryIso());
    params.put("locale", Locale.getDefault().toString());
    params.put("always", "1");
    return params;
  }

  @Provides
  @Survey
  @PerFragment
  public Retrofit providesSurveyRetrofit(@Survey String url, Retrofit.Builder builder) {
    // Retrofit rejects a base URL that does not end in a slash with an IllegalArgumentException.
    return builder.baseUrl(url).build();
  }

  @Provides
  @PerFragment
  public SurveyApi providesSurveyApi(@Survey Retrofit retrofit) {
    return retrofit.create(SurveyApi.class);
  }
}
