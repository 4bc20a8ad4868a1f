/*
 * Supplies ArticlesApi by resolving a Retrofit from its provider and passing it to
 * ArticlesModule.providesArticlesApi. get() and the static method share one path, and get() only
 * adds the provider lookup, done afresh on every call.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.ArticlesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ArticlesModule_ProvidesArticlesApiFactory implements Factory<ArticlesApi> {
  private final ArticlesModule module;
  private final Provider<Retrofit> retrofitProvider;

  private ArticlesModule_ProvidesArticlesApiFactory(ArticlesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticlesApi get() {
    return providesArticlesApi(module, retrofitProvider.get());
  }

  public static ArticlesModule_ProvidesArticlesApiFactory create(ArticlesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ArticlesModule_ProvidesArticlesApiFactory(module, retrofitProvider);
  }

  public static ArticlesApi providesArticlesApi(ArticlesModule instance, Retrofit retrofit) {
    // Null from the module method is turned into a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesArticlesApi(retrofit));
  }
}
