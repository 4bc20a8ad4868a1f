/*
 * Turns the Retrofit from its provider into the SkipperApi produced by
 * SkipperModule.providesEtmArticles. get() fetches the Retrofit on every call and hands it, with
 * the stored module, to the static proxy. Other code can also call that proxy directly with its
 * own instances.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.SkipperApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SkipperModule_ProvidesEtmArticlesFactory implements Factory<SkipperApi> {
  private final SkipperModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SkipperModule_ProvidesEtmArticlesFactory(
      SkipperModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkipperApi get() {
    return providesEtmArticles(module, retrofitProvider.get());
  }

  public static SkipperModule_ProvidesEtmArticlesFactory create(
      SkipperModule module, Provider<Retrofit> retrofitProvider) {
    return new SkipperModule_ProvidesEtmArticlesFactory(module, retrofitProvider);
  }

  /** Proxies {@link SkipperModule#providesEtmArticles(Retrofit)}. */
  public static SkipperApi providesEtmArticles(SkipperModule instance, Retrofit retrofit) {
    // A null from the module method is rejected here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesEtmArticles(retrofit));
  }
}
