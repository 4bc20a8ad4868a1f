/*
 * Exposes PrivacyNetModule.providesSavePrivacyAcceptanceRetrofit as a Dagger Factory for Retrofit.
 * get() reads the privacy URL and a Retrofit.Builder from its two providers and passes them to the
 * static method. That method lets the module set the base URL and build the instance, and throws
 * if the module returns null.
 */
package com.velnenor.support.injection.modules.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyNetModule_ProvidesSavePrivacyAcceptanceRetrofitFactory implements Factory<Retrofit> {
  private final PrivacyNetModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private PrivacyNetModule_ProvidesSavePrivacyAcceptanceRetrofitFactory(PrivacyNetModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The URL comes first and the builder second, matching the module method's parameter order. If
    // the URL cannot be parsed, baseUrl throws inside the module.
    return providesSavePrivacyAcceptanceRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static PrivacyNetModule_ProvidesSavePrivacyAcceptanceRetrofitFactory create(
      PrivacyNetModule module, Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new PrivacyNetModule_ProvidesSavePrivacyAcceptanceRetrofitFactory(module, urlProvider, builderProvider);
  }

  public static Retrofit providesSavePrivacyAcceptanceRetrofit(PrivacyNetModule instance,
      String savePrivacyAcceptanceURL, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providesSavePrivacyAcceptanceRetrofit(savePrivacyAcceptanceURL, retrofitBuilder));
  }
}
