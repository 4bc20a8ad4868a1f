/*
 * Hands Dagger the SurveyApi by fetching the survey Retrofit from its provider on each get() and
 * letting the survey module create the interface implementation from it; a null from the module
 * raises an exception instead of being injected.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.SurveyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SurveyModule_ProvidesSurveyApiFactory implements Factory<SurveyApi> {
  private final SurveyModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SurveyModule_ProvidesSurveyApiFactory(SurveyModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveyApi get() {
    // Each call asks the module again, so keeping one instance per fragment scope relies on the
    // component caching this factory.
    return providesSurveyApi(module, retrofitProvider.get());
  }

  public static SurveyModule_ProvidesSurveyApiFactory create(SurveyModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SurveyModule_ProvidesSurveyApiFactory(module, retrofitProvider);
  }

  public static SurveyApi providesSurveyApi(SurveyModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSurveyApi(retrofit));
  }
}
