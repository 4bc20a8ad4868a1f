/*
 * Creates the Retrofit given by SkipperModule.providesSearchSuggestionsRetrofit from a url and a
 * Retrofit.Builder. The three fields are fixed at construction through create. Each get() fetches
 * the url, then the builder, and runs the module method again, so this class shares no instance
 * across calls.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SkipperModule_ProvidesSearchSuggestionsRetrofitFactory
    implements Factory<Retrofit> {
  private final SkipperModule module;

  /**
   * Source of the base url string handed to the module method.
   */
  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private SkipperModule_ProvidesSearchSuggestionsRetrofitFactory(
      SkipperModule module,
      Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesSearchSuggestionsRetrofit(module, urlProvider.get(), builderProvider.get());
  }

  public static SkipperModule_ProvidesSearchSuggestionsRetrofitFactory create(
      SkipperModule module,
      Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new SkipperModule_ProvidesSearchSuggestionsRetrofitFactory(
        module, urlProvider, builderProvider);
  }

  /** Proxies {@link SkipperModule#providesSearchSuggestionsRetrofit(String, Retrofit.Builder)}. */
  public static Retrofit providesSearchSuggestionsRetrofit(
      SkipperModule instance, String url, Retrofit.Builder builder) {
    // Wrapping the module call in checkNotNullFromProvides turns a null Retrofit into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSearchSuggestionsRetrofit(url, builder));
  }
}
