/*
 * Adapts SkipperModule.providesCategoryDocumentApi to Dagger's Factory interface, turning the
 * Retrofit from its provider into a CategoryDocumentApi proxy. create builds the factory, and the
 * static method runs the binding directly.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.CategoryDocumentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SkipperModule_ProvidesCategoryDocumentApiFactory implements Factory<CategoryDocumentApi> {
  private final SkipperModule module;
  private final Provider<Retrofit> retrofitProvider;

  private SkipperModule_ProvidesCategoryDocumentApiFactory(SkipperModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryDocumentApi get() {  
    // Asks the provider for a Retrofit on every call and keeps nothing itself; a null module
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesCategoryDocumentApi(retrofitProvider.get()));
  }

  public static SkipperModule_ProvidesCategoryDocumentApiFactory create(SkipperModule module, Provider<Retrofit> retrofitProvider) {  
    return new SkipperModule_ProvidesCategoryDocumentApiFactory(module, retrofitProvider);
  }

  /**
   * Same null check, for callers that already hold the Retrofit.
   */
  public static CategoryDocumentApi providesCategoryDocumentApi(SkipperModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryDocumentApi(retrofit));
  }
}
