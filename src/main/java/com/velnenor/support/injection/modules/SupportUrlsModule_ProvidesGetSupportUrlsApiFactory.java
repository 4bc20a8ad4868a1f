/*
 * Supplies SupportUrlsApi by taking a Retrofit from its provider and passing it to
 * SupportUrlsModule.providesGetSupportUrlsApi. create wires the module and provider once. Each get
 * call runs the module method again, so any reuse of one instance must come from whatever wraps
 * this factory.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.support.server.communication.api.SupportUrlsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SupportUrlsModule_ProvidesGetSupportUrlsApiFactory implements Factory<SupportUrlsApi> {
  private final SupportUrlsModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SupportUrlsModule_ProvidesGetSupportUrlsApiFactory(
      SupportUrlsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportUrlsApi get() {
    return providesGetSupportUrlsApi(module, retrofitProvider.get());
  }

  public static SupportUrlsModule_ProvidesGetSupportUrlsApiFactory create(
      SupportUrlsModule module, Provider<Retrofit> retrofitProvider) {
    return new SupportUrlsModule_ProvidesGetSupportUrlsApiFactory(module, retrofitProvider);
  }

  public static SupportUrlsApi providesGetSupportUrlsApi(SupportUrlsModule module,
      Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, so a null API never reaches
    // the graph.
    return Preconditions.checkNotNullFromProvides(module.providesGetSupportUrlsApi(retrofit));
  }
}
