/*
 * Creates XperiaTestFailViewModelFactory objects from an InDeviceApplication provider and an
 * XperiaTestFailRepository provider. Because it is a Factory, an instance can be passed wherever a
 * Provider<XperiaTestFailViewModelFactory> is expected, such as the
 * testFailViewModelFactoryProvider argument of the fragment injector.
 */
package com.velnenor.support.fragment.testfail;

import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.fragment.testfail.XperiaTestFailWebViewModel.XperiaTestFailViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class XperiaTestFailWebViewModel_XperiaTestFailViewModelFactory_Factory implements Factory<XperiaTestFailViewModelFactory> {
  private final Provider<InDeviceApplication> applicationProvider;

  private final Provider<XperiaTestFailRepository> xperiaTestFailRepositoryProvider;

  private XperiaTestFailWebViewModel_XperiaTestFailViewModelFactory_Factory(
      Provider<InDeviceApplication> applicationProvider,
      Provider<XperiaTestFailRepository> xperiaTestFailRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.xperiaTestFailRepositoryProvider = xperiaTestFailRepositoryProvider;
  }

  /**
   * Each call fetches both dependencies, application first, and returns a new factory object;
   * nothing is cached here, so reuse of the application or repository depends on how their
   * providers behave.
   */
  @Override
  public XperiaTestFailViewModelFactory get() {
    return newInstance(applicationProvider.get(), xperiaTestFailRepositoryProvider.get());
  }

  public static XperiaTestFailWebViewModel_XperiaTestFailViewModelFactory_Factory create(
      Provider<InDeviceApplication> applicationProvider,
      Provider<XperiaTestFailRepository> xperiaTestFailRepositoryProvider) {
    return new XperiaTestFailWebViewModel_XperiaTestFailViewModelFactory_Factory(applicationProvider, xperiaTestFailRepositoryProvider);
  }

  /**
   * Plain constructor call with no injection afterwards, usable when both dependencies are already
   * at hand.
   */
  public static XperiaTestFailViewModelFactory newInstance(InDeviceApplication application,
      XperiaTestFailRepository xperiaTestFailRepository) {
    return new XperiaTestFailViewModelFactory(application, xperiaTestFailRepository);
  }
}
