/*
 * Adapts SearchModule.providesSearchRetrofit to Dagger's Factory interface, pairing a search base
 * URL provider with a Retrofit.Builder provider to produce a Retrofit.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SearchModule_ProvidesSearchRetrofitFactory implements Factory<Retrofit> {
  private final SearchModule module;
  private final Provider<String> urlProvider;
  private final Provider<Retrofit.Builder> builderProvider;

  private SearchModule_ProvidesSearchRetrofitFactory(SearchModule module, Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {  
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {  
    // Resolves the URL first and then the builder, on every call. The factory keeps nothing
    // itself, and a null Retrofit from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesSearchRetrofit(urlProvider.get(), builderProvider.get()));
  }

  public static SearchModule_ProvidesSearchRetrofitFactory create(SearchModule module, Provider<String> urlProvider, Provider<Retrofit.Builder> builderProvider) {  
    return new SearchModule_ProvidesSearchRetrofitFactory(module, urlProvider, builderProvider);
  }

  /**
   * Static path for callers that already hold the URL and the builder.
   */
  public static Retrofit providesSearchRetrofit(SearchModule instance, String baseUrl, Retrofit.Builder builder) {  
    return Preconditions.checkNotNullFromProvides(instance.providesSearchRetrofit(baseUrl, builder));
  }
}
