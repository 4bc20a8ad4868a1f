/*
 * Exposes PingModule.providesPingApi as a Dagger Factory for PingApi. get() takes a Retrofit from
 * its provider and passes it, with the module, to the static providesPingApi. That method has the
 * module create the API and throws if the module returns null.
 */
package com.velnenor.support.injection.modules.service;

import com.velnenor.support.server.communication.api.PingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PingModule_ProvidesPingApiFactory implements Factory<PingApi> {
  private final PingModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PingModule_ProvidesPingApiFactory(PingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PingApi get() {
    // The Retrofit comes from the provider on every call, so the factory itself keeps no PingApi.
    return providesPingApi(module, retrofitProvider.get());
  }

  public static PingModule_ProvidesPingApiFactory create(PingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PingModule_ProvidesPingApiFactory(module, retrofitProvider);
  }

  public static PingApi providesPingApi(PingModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesPingApi(retrofit));
  }
}
