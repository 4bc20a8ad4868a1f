/*
 * Exposes PingModule.providesPingRetrofit as a Dagger Factory for Retrofit. get() reads the ping
 * URL and a Retrofit.Builder from its providers and passes both to the static method. That method
 * lets the module set the base URL, build the Retrofit, and throws if the module returns null.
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
public final class PingModule_ProvidesPingRetrofitFactory implements Factory<Retrofit> {
  private final PingModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private PingModule_ProvidesPingRetrofitFactory(PingModule module, Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // If the URL from urlProvider cannot be parsed, baseUrl throws inside the module rather than
    // returning a Retrofit.
    return providesPingRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static PingModule_ProvidesPingRetrofitFactory create(PingModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    return new PingModule_ProvidesPingRetrofitFactory(module, urlProvider, builderProvider);
  }

  public static Retrofit providesPingRetrofit(PingModule instance, String pingUrl,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providesPingRetrofit(pingUrl, retrofitBuilder));
  }
}
