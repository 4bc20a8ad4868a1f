/*
 * Produces the SwInfoApi from SoftwareInfoModule.providesSoftwareAvailability, which calls
 * retrofit.create on the Retrofit it is given. get() resolves the Retrofit provider each time and
 * forwards it, so retrofit.create runs again on every get().
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.SwInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SoftwareInfoModule_ProvidesSoftwareAvailabilityFactory
    implements Factory<SwInfoApi> {
  private final SoftwareInfoModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SoftwareInfoModule_ProvidesSoftwareAvailabilityFactory(
      SoftwareInfoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SwInfoApi get() {
    return providesSoftwareAvailability(module, retrofitProvider.get());
  }

  public static SoftwareInfoModule_ProvidesSoftwareAvailabilityFactory create(
      SoftwareInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new SoftwareInfoModule_ProvidesSoftwareAvailabilityFactory(module, retrofitProvider);
  }

  /** Proxies {@link SoftwareInfoModule#providesSoftwareAvailability(Retrofit)}. */
  public static SwInfoApi providesSoftwareAvailability(
      SoftwareInfoModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides guarantees either a non-null SwInfoApi or a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSoftwareAvailability(retrofit));
  }
}
