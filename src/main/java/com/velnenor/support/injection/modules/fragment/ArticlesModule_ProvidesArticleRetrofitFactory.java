/*
 * Supplies a Retrofit for articles by pulling a URL string and a Retrofit.Builder from their
 * providers and handing both to ArticlesModule.providesArticleRetrofit. Nothing is kept between
 * calls: each get() resolves both providers and runs the module method again, while the static
 * method runs it on values the caller already holds.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ArticlesModule_ProvidesArticleRetrofitFactory implements Factory<Retrofit> {
  private final ArticlesModule module;
  private final Provider<String> articleAPIProvider;
  private final Provider<Retrofit.Builder> builderProvider;

  private ArticlesModule_ProvidesArticleRetrofitFactory(ArticlesModule module,
      Provider<String> articleAPIProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.articleAPIProvider = articleAPIProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesArticleRetrofit(module, articleAPIProvider.get(), builderProvider.get());
  }

  public static ArticlesModule_ProvidesArticleRetrofitFactory create(ArticlesModule module,
      Provider<String> articleAPIProvider, Provider<Retrofit.Builder> builderProvider) {
    return new ArticlesModule_ProvidesArticleRetrofitFactory(module, articleAPIProvider, builderProvider);
  }

  public static Retrofit providesArticleRetrofit(ArticlesModule instance, String articleAPI,
      Retrofit.Builder builder) {
    // A null return from the module method ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesArticleRetrofit(articleAPI, builder));
  }
}
