/*
 * Supplies the dynamic survey Retrofit by pulling a URL string and a Retrofit.Builder from their
 * providers and passing both to DynamicSurveyModule.providesDynamicRetrofit. The class holds only
 * the module and the two providers, so each get() resolves both again and rebuilds. The static
 * method does the build for callers already holding both values.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DynamicSurveyModule_ProvidesDynamicRetrofitFactory implements Factory<Retrofit> {
  private final DynamicSurveyModule module;
  private final Provider<String> dynamicSurveyURLProvider;
  private final Provider<Retrofit.Builder> builderProvider;

  private DynamicSurveyModule_ProvidesDynamicRetrofitFactory(DynamicSurveyModule module,
      Provider<String> dynamicSurveyURLProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.dynamicSurveyURLProvider = dynamicSurveyURLProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The URL provider is queried before the builder provider, following Java's left-to-right
    // argument order.
    return providesDynamicRetrofit(module, dynamicSurveyURLProvider.get(), builderProvider.get());
  }

  public static DynamicSurveyModule_ProvidesDynamicRetrofitFactory create(DynamicSurveyModule module,
      Provider<String> dynamicSurveyURLProvider, Provider<Retrofit.Builder> builderProvider) {
    return new DynamicSurveyModule_ProvidesDynamicRetrofitFactory(module, dynamicSurveyURLProvider, builderProvider);
  }

  public static Retrofit providesDynamicRetrofit(DynamicSurveyModule instance,
      String dynamicSurveyURL, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicRetrofit(dynamicSurveyURL, builder));
  }
}
