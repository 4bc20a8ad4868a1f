/*
 * Supplies DynamicSurveyApi by resolving a Retrofit from its provider and passing it to
 * DynamicSurveyModule.providesDynamicSurveyApi. get() repeats the lookup and the module call each
 * time and caches nothing, while the static method takes the Retrofit directly for callers that
 * already have one.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.DynamicSurveyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DynamicSurveyModule_ProvidesDynamicSurveyApiFactory implements Factory<DynamicSurveyApi> {
  private final DynamicSurveyModule module;
  private final Provider<Retrofit> retrofitProvider;

  private DynamicSurveyModule_ProvidesDynamicSurveyApiFactory(DynamicSurveyModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicSurveyApi get() {
    return providesDynamicSurveyApi(module, retrofitProvider.get());
  }

  public static DynamicSurveyModule_ProvidesDynamicSurveyApiFactory create(DynamicSurveyModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DynamicSurveyModule_ProvidesDynamicSurveyApiFactory(module, retrofitProvider);
  }

  public static DynamicSurveyApi providesDynamicSurveyApi(DynamicSurveyModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException when the module method returns null, so callers never receive a
    // null API.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicSurveyApi(retrofit));
  }
}
