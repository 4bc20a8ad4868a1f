/*
 * Supplies the Retrofit instance returned by SkipperModule.providesCategoryRetrofit to the
 * dependency graph. Each get() asks the url provider first and the builder provider second, since
 * Java evaluates arguments left to right, and passes both to the module method. This class caches
 * nothing, so every call reaches the module again.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SkipperModule_ProvidesCategoryRetrofitFactory implements Factory<Retrofit> {
  private final SkipperModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private SkipperModule_ProvidesCategoryRetrofitFactory(
      SkipperModule module,
      Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesCategoryRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static SkipperModule_ProvidesCategoryRetrofitFactory create(
      SkipperModule module,
      Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new SkipperModule_ProvidesCategoryRetrofitFactory(module, urlProvider, builderProvider);
  }

  /** Proxies {@link SkipperModule#providesCategoryRetrofit(String, Retrofit.Builder)}. */
  public static Retrofit providesCategoryRetrofit(
      SkipperModule instance, String url, Retrofit.Builder builder) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module method
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryRetrofit(url, builder));
  }
}
