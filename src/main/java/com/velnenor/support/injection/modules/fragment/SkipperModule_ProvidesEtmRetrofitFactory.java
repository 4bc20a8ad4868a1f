/*
 * Builds the Retrofit bound by SkipperModule.providesEtmRetrofit from a url string and a
 * Retrofit.Builder, each taken from its own provider. The constructor is private, so the static
 * create method is the only way to get a factory.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SkipperModule_ProvidesEtmRetrofitFactory implements Factory<Retrofit> {
  private final SkipperModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private SkipperModule_ProvidesEtmRetrofitFactory(
      SkipperModule module,
      Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The url is requested before the builder, and both are fetched on every get(). The result is
    // not stored, so each call invokes the module method again.
    return providesEtmRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static SkipperModule_ProvidesEtmRetrofitFactory create(
      SkipperModule module,
      Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new SkipperModule_ProvidesEtmRetrofitFactory(module, urlProvider, builderProvider);
  }

  /** Proxies {@link SkipperModule#providesEtmRetrofit(String, Retrofit.Builder)}. */
  public static Retrofit providesEtmRetrofit(
      SkipperModule instance, String url, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.providesEtmRetrofit(url, builder));
  }
}
