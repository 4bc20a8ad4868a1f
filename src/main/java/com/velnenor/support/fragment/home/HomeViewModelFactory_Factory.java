/*
 * Supplies HomeViewModelFactory objects to Dagger. create stores a provider of
 * InDeviceApplication, and each get() asks that provider and passes the result to newInstance.
 * newInstance builds a fresh HomeViewModelFactory, so this class never caches an instance.
 */
package com.velnenor.support.fragment.home;

import com.velnenor.support.InDeviceApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModelFactory_Factory implements Factory<HomeViewModelFactory> {
  private final Provider<InDeviceApplication> applicationProvider;

  private HomeViewModelFactory_Factory(Provider<InDeviceApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeViewModelFactory get() {
    return newInstance(applicationProvider.get());
  }

  public static HomeViewModelFactory_Factory create(
      Provider<InDeviceApplication> applicationProvider) {
    return new HomeViewModelFactory_Factory(applicationProvider);
  }

  public static HomeViewModelFactory newInstance(InDeviceApplication application) {
    return new HomeViewModelFactory(application);
  }
}
