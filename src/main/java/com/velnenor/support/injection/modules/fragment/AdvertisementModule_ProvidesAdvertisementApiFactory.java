/*
 * Supplies AdvertisementApi instances by pulling a Retrofit from its provider and passing it to
 * AdvertisementModule.providesAdvertisementApi. get() resolves the Retrofit and calls the module
 * method on every call, and the class keeps no result of its own. The static method runs the same
 * provision when the Retrofit is already at hand.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.AdvertisementApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class AdvertisementModule_ProvidesAdvertisementApiFactory implements Factory<AdvertisementApi> {
  private final AdvertisementModule module;
  private final Provider<Retrofit> retrofitProvider;

  private AdvertisementModule_ProvidesAdvertisementApiFactory(AdvertisementModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdvertisementApi get() {
    return providesAdvertisementApi(module, retrofitProvider.get());
  }

  public static AdvertisementModule_ProvidesAdvertisementApiFactory create(AdvertisementModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AdvertisementModule_ProvidesAdvertisementApiFactory(module, retrofitProvider);
  }

  public static AdvertisementApi providesAdvertisementApi(AdvertisementModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAdvertisementApi(retrofit));
  }
}
