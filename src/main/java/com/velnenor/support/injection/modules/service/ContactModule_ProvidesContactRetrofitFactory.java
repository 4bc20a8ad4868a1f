/*
 * Exposes ContactModule.providesContactRetrofit as a Dagger Factory for Retrofit. get() reads the
 * base URL and a Retrofit.Builder from its two providers, in that order, and hands them to the
 * static method. That method delegates to the module and rejects a null result.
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
public final class ContactModule_ProvidesContactRetrofitFactory implements Factory<Retrofit> {
  private final ContactModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private ContactModule_ProvidesContactRetrofitFactory(ContactModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // urlProvider must supply the contact-us URL. If Retrofit cannot parse the string, baseUrl
    // throws while the module builds the instance.
    return providesContactRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static ContactModule_ProvidesContactRetrofitFactory create(ContactModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    return new ContactModule_ProvidesContactRetrofitFactory(module, urlProvider, builderProvider);
  }

  public static Retrofit providesContactRetrofit(ContactModule instance, String contactUrl,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providesContactRetrofit(contactUrl, retrofitBuilder));
  }
}
