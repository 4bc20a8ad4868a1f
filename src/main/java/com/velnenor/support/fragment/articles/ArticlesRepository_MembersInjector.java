/*
 * Sets the articleApi field of an ArticlesRepository that already exists. injectMembers takes the
 * value from the provider given to create, while the static injectArticleApi takes the value
 * directly; ArticlesRepository_Factory calls injectArticleApi right after construction.
 */
package com.velnenor.support.fragment.articles;

import com.velnenor.support.server.communication.api.ArticlesApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ArticlesRepository_MembersInjector
    implements MembersInjector<ArticlesRepository> {
  private final Provider<ArticlesApi> articleApiProvider;

  private ArticlesRepository_MembersInjector(Provider<ArticlesApi> articleApiProvider) {
    this.articleApiProvider = articleApiProvider;
  }

  public static MembersInjector<ArticlesRepository> create(Provider<ArticlesApi> articleApiProvider) {
    return new ArticlesRepository_MembersInjector(articleApiProvider);
  }

  @Override
  public void injectMembers(ArticlesRepository instance) {
    // The provider is asked for a value on every call, not once when the injector is built.
    injectArticleApi(instance, articleApiProvider.get());
  }

  /**
   * Assigns the field directly from another class, so articleApi must stay package-visible; a
   * second call replaces the earlier value.
   */
  public static void injectArticleApi(ArticlesRepository instance, ArticlesApi articleApi) {
    instance.articleApi = articleApi;
  }
}
