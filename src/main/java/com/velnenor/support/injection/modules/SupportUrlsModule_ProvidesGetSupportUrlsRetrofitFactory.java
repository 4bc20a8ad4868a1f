/*
 * Supplies the @SupportUrls Retrofit by fetching the base URL and a Retrofit.Builder from their
 * providers and handing both to SupportUrlsModule.providesGetSupportUrlsRetrofit. The constructor
 * is private, so instances come only from create. get does no caching: each call reads both
 * providers and builds a new Retrofit.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SupportUrlsModule_ProvidesGetSupportUrlsRetrofitFactory implements Factory<Retrofit> {
  private final SupportUrlsModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private SupportUrlsModule_ProvidesGetSupportUrlsRetrofitFactory(SupportUrlsModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesGetSupportUrlsRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static SupportUrlsModule_ProvidesGetSupportUrlsRetrofitFactory create(
      SupportUrlsModule module, Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new SupportUrlsModule_ProvidesGetSupportUrlsRetrofitFactory(module, urlProvider, builderProvider);
  }

  public static Retrofit providesGetSupportUrlsRetrofit(SupportUrlsModule module, String baseUrl,
      Retrofit.Builder builder) {
    // A null Retrofit from the module makes checkNotNullFromProvides throw NullPointerException
    // rather than pass null into the graph.
    return Preconditions.checkNotNullFromProvides(module.providesGetSupportUrlsRetrofit(baseUrl, builder));
  }
}
