/*
 * Supplies AdvertisementViewModel.AdvertisementViewModelFactory objects through constructor
 * injection. get asks both providers for a value and passes them, application first, to
 * newInstance, which calls the factory's two-argument constructor. Unlike
 * AdvertisementRepository_Factory, it sets nothing on the object after building it.
 */
package com.velnenor.support.fragment.advertisement;

import com.velnenor.support.InDeviceApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertisementViewModel_AdvertisementViewModelFactory_Factory implements Factory<AdvertisementViewModel.AdvertisementViewModelFactory> {
  private final Provider<InDeviceApplication> applicationProvider;

  private final Provider<AdvertisementRepository> advertisementRepositoryProvider;

  private AdvertisementViewModel_AdvertisementViewModelFactory_Factory(
      Provider<InDeviceApplication> applicationProvider,
      Provider<AdvertisementRepository> advertisementRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.advertisementRepositoryProvider = advertisementRepositoryProvider;
  }

  @Override
  public AdvertisementViewModel.AdvertisementViewModelFactory get() {  
    // Each call resolves both providers again and returns a new factory object. Whether the
    // repository is shared between calls depends on what advertisementRepositoryProvider returns.
    return newInstance(applicationProvider.get(), advertisementRepositoryProvider.get());
  }

  public static AdvertisementViewModel_AdvertisementViewModelFactory_Factory create(Provider<InDeviceApplication> applicationProvider, Provider<AdvertisementRepository> advertisementRepositoryProvider) {  
    return new AdvertisementViewModel_AdvertisementViewModelFactory_Factory(applicationProvider, advertisementRepositoryProvider);
  }

  /**
   * Builds the factory from values already at hand, without going through any provider.
   */
  public static AdvertisementViewModel.AdvertisementViewModelFactory newInstance(InDeviceApplication application, AdvertisementRepository advertisementRepository) {
    return new AdvertisementViewModel.AdvertisementViewModelFactory(application, advertisementRepository);
  }
}
