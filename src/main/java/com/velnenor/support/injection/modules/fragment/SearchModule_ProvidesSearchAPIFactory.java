/*
 * Exposes SearchModule.providesSearchAPI as a Dagger Factory that turns the Retrofit from its
 * provider into a SearchApi proxy. create builds a factory, and the static providesSearchAPI runs
 * the binding without one.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.SearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SearchModule_ProvidesSearchAPIFactory implements Factory<SearchApi> {
  private final SearchModule module;
  private final Provider<Retrofit> retrofitProvider;

  private SearchModule_ProvidesSearchAPIFactory(SearchModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {  
    // Requests the Retrofit on every call and throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.providesSearchAPI(retrofitProvider.get()));
  }

  public static SearchModule_ProvidesSearchAPIFactory create(SearchModule module, Provider<Retrofit> retrofitProvider) {  
    return new SearchModule_ProvidesSearchAPIFactory(module, retrofitProvider);
  }

  public static SearchApi providesSearchAPI(SearchModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNullFromProvides(instance.providesSearchAPI(retrofit));
  }
}
