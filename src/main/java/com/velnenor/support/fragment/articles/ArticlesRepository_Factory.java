/*
 * Builds ArticlesRepository objects for Dagger. get() calls the no-argument constructor through
 * newInstance, then asks the stored provider for an ArticlesApi and writes it into the repository
 * through ArticlesRepository_MembersInjector, so each call returns a new repository with its
 * articleApi field already set.
 */
package com.velnenor.support.fragment.articles;

import com.velnenor.support.server.communication.api.ArticlesApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArticlesRepository_Factory implements Factory<ArticlesRepository> {
  private final Provider<ArticlesApi> articleApiProvider;

  private ArticlesRepository_Factory(Provider<ArticlesApi> articleApiProvider) {
    this.articleApiProvider = articleApiProvider;
  }

  @Override
  public ArticlesRepository get() {
    ArticlesRepository instance = newInstance();
    // The field is written only after the constructor has finished, so ArticlesRepository's
    // constructor must not read articleApi, which is still null at that point.
    ArticlesRepository_MembersInjector.injectArticleApi(instance, articleApiProvider.get());
    return instance;
  }

  public static ArticlesRepository_Factory create(Provider<ArticlesApi> articleApiProvider) {
    return new ArticlesRepository_Factory(articleApiProvider);
  }

  /**
   * Builds a bare repository with articleApi unset; callers outside get() must inject the field
   * themselves.
   */
  public static ArticlesRepository newInstance() {
    return new ArticlesRepository();
  }
}
