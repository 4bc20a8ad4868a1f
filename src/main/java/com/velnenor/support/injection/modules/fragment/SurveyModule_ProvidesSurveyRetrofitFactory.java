/*
 * Builds the survey Retrofit for Dagger: get() obtains the qualified survey URL and a
 * Retrofit.Builder from their providers, in that order, and the survey module sets the base URL
 * and builds the client. The private constructor leaves create as the entry point, and the static
 * helper applies the same non-null check for direct callers.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SurveyModule_ProvidesSurveyRetrofitFactory implements Factory<Retrofit> {
  private final SurveyModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private SurveyModule_ProvidesSurveyRetrofitFactory(SurveyModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesSurveyRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static SurveyModule_ProvidesSurveyRetrofitFactory create(SurveyModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    return new SurveyModule_ProvidesSurveyRetrofitFactory(module, urlProvider, builderProvider);
  }

  public static Retrofit providesSurveyRetrofit(SurveyModule instance, String url,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.providesSurveyRetrofit(url, builder));
  }
}
