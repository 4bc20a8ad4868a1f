/*
 * Adapts SkipperModule.providesCategoryApi to Dagger's Factory interface, turning the
 * Category-qualified Retrofit from its provider into a CategoryApi proxy. create covers
 * construction, and the static providesCategoryApi covers direct calls.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.CategoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SkipperModule_ProvidesCategoryApiFactory implements Factory<CategoryApi> {
  private final SkipperModule module;
  private final Provider<Retrofit> retrofitProvider;

  private SkipperModule_ProvidesCategoryApiFactory(SkipperModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryApi get() {  
    // Pulls the Retrofit on each call; a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesCategoryApi(retrofitProvider.get()));
  }

  public static SkipperModule_ProvidesCategoryApiFactory create(SkipperModule module, Provider<Retrofit> retrofitProvider) {  
    return new SkipperModule_ProvidesCategoryApiFactory(module, retrofitProvider);
  }

  /**
   * Static path for a caller that already holds the Retrofit.
   */
  public static CategoryApi providesCategoryApi(SkipperModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryApi(retrofit));
  }
}
