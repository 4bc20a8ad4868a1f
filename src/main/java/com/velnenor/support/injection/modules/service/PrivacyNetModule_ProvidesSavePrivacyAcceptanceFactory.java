/*
 * Exposes PrivacyNetModule.providesSavePrivacyAcceptance as a Dagger Factory for PrivacyApi. get()
 * takes a Retrofit from its provider and passes it, with the held module, to the static method.
 * That method has the module create the API proxy and throws if the module returns null.
 */
package com.velnenor.support.injection.modules.service;

import com.velnenor.support.server.communication.api.PrivacyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyNetModule_ProvidesSavePrivacyAcceptanceFactory implements Factory<PrivacyApi> {
  private final PrivacyNetModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PrivacyNetModule_ProvidesSavePrivacyAcceptanceFactory(PrivacyNetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrivacyApi get() {
    // The Retrofit is fetched again on each call, and its base URL decides where PrivacyApi
    // requests go.
    return providesSavePrivacyAcceptance(module, retrofitProvider.get());
  }

  public static PrivacyNetModule_ProvidesSavePrivacyAcceptanceFactory create(
      PrivacyNetModule module, Provider<Retrofit> retrofitProvider) {
    return new PrivacyNetModule_ProvidesSavePrivacyAcceptanceFactory(module, retrofitProvider);
  }

  public static PrivacyApi providesSavePrivacyAcceptance(PrivacyNetModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSavePrivacyAcceptance(retrofit));
  }
}
