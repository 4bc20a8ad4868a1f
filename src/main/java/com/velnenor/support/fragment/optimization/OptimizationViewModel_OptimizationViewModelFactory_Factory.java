/*
 * Builds the OptimizationViewModel.OptimizationViewModelFactory that is nested inside
 * OptimizationViewModel, from the application and an OptimizationRepository. create stores the two
 * providers unresolved, and each get() resolves both and constructs a new factory. When the
 * repository provider is backed by OptimizationRepository_Factory, that call also constructs a new
 * repository. The result type matches what OptimizationFragment_MembersInjector takes from its
 * viewModelFactoryProvider.
 */
package com.velnenor.support.fragment.optimization;

import com.velnenor.support.InDeviceApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OptimizationViewModel_OptimizationViewModelFactory_Factory implements Factory<OptimizationViewModel.OptimizationViewModelFactory> {
  private final Provider<InDeviceApplication> applicationProvider;

  private final Provider<OptimizationRepository> optimizationRepositoryProvider;

  private OptimizationViewModel_OptimizationViewModelFactory_Factory(Provider<InDeviceApplication> applicationProvider, Provider<OptimizationRepository> optimizationRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.optimizationRepositoryProvider = optimizationRepositoryProvider;
  }

  @Override
  public OptimizationViewModel.OptimizationViewModelFactory get() {
    return newInstance(applicationProvider.get(), optimizationRepositoryProvider.get());
  }

  public static OptimizationViewModel_OptimizationViewModelFactory_Factory create(
      Provider<InDeviceApplication> applicationProvider, 
      Provider<OptimizationRepository> optimizationRepositoryProvider) {
    return new OptimizationViewModel_OptimizationViewModelFactory_Factory(
        applicationProvider, optimizationRepositoryProvider);
  }

  public static OptimizationViewModel.OptimizationViewModelFactory newInstance(
      InDeviceApplication application,
      OptimizationRepository optimizationRepository) {
    // The nested factory is created with a qualified new and no enclosing instance, which Java
    // allows only because it is a static nested class visible from this package.
    return new OptimizationViewModel.OptimizationViewModelFactory(
    application, optimizationRepository);
  }
}
