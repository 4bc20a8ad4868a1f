/*
 * Supplies ArticlesViewModel.ArticlesViewModelFactory objects for Dagger. get() asks the
 * application provider and the repository provider for one value each and passes both to the
 * nested factory's two-argument constructor. Unlike ArticlesRepository_Factory, nothing is
 * injected after construction: both dependencies enter through the constructor, so the built
 * factory needs no further setup.
 */
package com.velnenor.support.fragment.articles;

import com.velnenor.support.InDeviceApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArticlesViewModel_ArticlesViewModelFactory_Factory
    implements Factory<ArticlesViewModel.ArticlesViewModelFactory> {
  private final Provider<InDeviceApplication> applicationProvider;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  private ArticlesViewModel_ArticlesViewModelFactory_Factory(
      Provider<InDeviceApplication> applicationProvider,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public ArticlesViewModel.ArticlesViewModelFactory get() {
    // The application is requested before the repository, and each call builds a new factory
    // object around whatever the two providers return.
    return newInstance(applicationProvider.get(), articlesRepositoryProvider.get());
  }

  public static ArticlesViewModel_ArticlesViewModelFactory_Factory create(
      Provider<InDeviceApplication> applicationProvider,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new ArticlesViewModel_ArticlesViewModelFactory_Factory(
        applicationProvider, articlesRepositoryProvider);
  }

  /**
   * Static so code that already holds an application and a repository can build the factory
   * without wrapping them in providers.
   */
  public static ArticlesViewModel.ArticlesViewModelFactory newInstance(
      InDeviceApplication application, ArticlesRepository articlesRepository) {
    return new ArticlesViewModel.ArticlesViewModelFactory(application, articlesRepository);
  }
}
