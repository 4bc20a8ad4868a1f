/*
 * Turns the test-fail module's Retrofit method into a Dagger factory: get() fetches the qualified
 * URL and a Retrofit.Builder, URL first, and the module applies the URL as base and builds the
 * client. A null result is rejected with an exception, and the static helper runs the same
 * null-checked call for callers that already hold both values.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class XperiaTestFailModule_ProvidesXperiaTestFailRetrofitFactory implements Factory<Retrofit> {
  private final XperiaTestFailModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private XperiaTestFailModule_ProvidesXperiaTestFailRetrofitFactory(XperiaTestFailModule module,
      Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesXperiaTestFailRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static XperiaTestFailModule_ProvidesXperiaTestFailRetrofitFactory create(
      XperiaTestFailModule module, Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new XperiaTestFailModule_ProvidesXperiaTestFailRetrofitFactory(module, urlProvider, builderProvider);
  }

  public static Retrofit providesXperiaTestFailRetrofit(XperiaTestFailModule instance, String url,
      Retrofit.Builder builder) {
    // Any IllegalArgumentException from an invalid base URL passes through to the caller
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesXperiaTestFailRetrofit(url, builder));
  }
}
