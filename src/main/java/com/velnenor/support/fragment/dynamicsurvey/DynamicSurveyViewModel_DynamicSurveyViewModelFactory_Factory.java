/*
 * Builds DynamicSurveyViewModelFactory objects for Dagger. create keeps a provider for the
 * application and one for the repository. Each get() call pulls one value from both and passes
 * them to newInstance, which calls the factory's constructor. The same factory type is injected
 * into both DynamicSurveySubFragment and ThankYouFragment.
 */
package com.velnenor.support.fragment.dynamicsurvey;

import com.velnenor.support.InDeviceApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DynamicSurveyViewModel_DynamicSurveyViewModelFactory_Factory implements Factory<DynamicSurveyViewModel.DynamicSurveyViewModelFactory> {
  private final Provider<InDeviceApplication> applicationProvider;

  private final Provider<DynamicSurveyRepository> dynamicSurveyRepositoryProvider;

  private DynamicSurveyViewModel_DynamicSurveyViewModelFactory_Factory(
      Provider<InDeviceApplication> applicationProvider,
      Provider<DynamicSurveyRepository> dynamicSurveyRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicSurveyRepositoryProvider = dynamicSurveyRepositoryProvider;
  }

  @Override
  public DynamicSurveyViewModel.DynamicSurveyViewModelFactory get() {
    // Nothing is cached here, so each call constructs a new factory object. The application is
    // fetched before the repository.
    return newInstance(applicationProvider.get(), dynamicSurveyRepositoryProvider.get());
  }

  public static DynamicSurveyViewModel_DynamicSurveyViewModelFactory_Factory create(
      Provider<InDeviceApplication> applicationProvider,
      Provider<DynamicSurveyRepository> dynamicSurveyRepositoryProvider) {
    return new DynamicSurveyViewModel_DynamicSurveyViewModelFactory_Factory(applicationProvider, dynamicSurveyRepositoryProvider);
  }

  /**
   * Lets a caller build the factory from values it already holds, without going through providers.
   * Both arguments reach the constructor unchanged.
   */
  public static DynamicSurveyViewModel.DynamicSurveyViewModelFactory newInstance(
      InDeviceApplication application, DynamicSurveyRepository dynamicSurveyRepository) {
    return new DynamicSurveyViewModel.DynamicSurveyViewModelFactory(application, dynamicSurveyRepository);
  }
}
