/*
 * Yields the SearchSuggestionsApi made by SkipperModule.providesSearchSuggestionsApi from a
 * Retrofit instance. The factory keeps only the module and the Retrofit provider. get() resolves
 * the provider and forwards to the static proxy, which other code can also call with its own
 * module and Retrofit.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.SearchSuggestionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SkipperModule_ProvidesSearchSuggestionsApiFactory
    implements Factory<SearchSuggestionsApi> {
  private final SkipperModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SkipperModule_ProvidesSearchSuggestionsApiFactory(
      SkipperModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchSuggestionsApi get() {
    return providesSearchSuggestionsApi(module, retrofitProvider.get());
  }

  public static SkipperModule_ProvidesSearchSuggestionsApiFactory create(
      SkipperModule module, Provider<Retrofit> retrofitProvider) {
    return new SkipperModule_ProvidesSearchSuggestionsApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link SkipperModule#providesSearchSuggestionsApi(Retrofit)}. */
  public static SearchSuggestionsApi providesSearchSuggestionsApi(
      SkipperModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides makes a null return from the module fail at once with a
    // NullPointerException, rather than later where the value is used.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchSuggestionsApi(retrofit));
  }
}
