/*
 * Supplies WTIHApi: get takes a Retrofit from its provider and passes it to
 * WTIHModule.providesWtihMessageApi, which creates the interface proxy. create stores the module
 * and provider. Each get repeats the creation, so any reuse depends on the caller.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.support.server.communication.api.WTIHApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class WTIHModule_ProvidesWtihMessageApiFactory implements Factory<WTIHApi> {
  private final WTIHModule module;

  private final Provider<Retrofit> retrofitProvider;

  private WTIHModule_ProvidesWtihMessageApiFactory(WTIHModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WTIHApi get() {
    return providesWtihMessageApi(module, retrofitProvider.get());
  }

  public static WTIHModule_ProvidesWtihMessageApiFactory create(WTIHModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WTIHModule_ProvidesWtihMessageApiFactory(module, retrofitProvider);
  }

  public static WTIHApi providesWtihMessageApi(WTIHModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null WTIHApi.
    return Preconditions.checkNotNullFromProvides(module.providesWtihMessageApi(retrofit));
  }
}
