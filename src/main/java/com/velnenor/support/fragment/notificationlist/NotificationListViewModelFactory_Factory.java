/*
 * Creates a NotificationListViewModelFactory from the application and a
 * NotificationListRepository, both taken from providers stored by create. Each get() resolves both
 * providers and constructs a new factory. When the repository provider is backed by
 * NotificationListRepository_Factory, that call also builds a new repository with its API field
 * set. The result has the type NotificationListFragment_MembersInjector expects from its
 * viewModelFactoryProvider.
 */
package com.velnenor.support.fragment.notificationlist;

import com.velnenor.support.InDeviceApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationListViewModelFactory_Factory implements Factory<NotificationListViewModelFactory> {
  private final Provider<InDeviceApplication> applicationProvider;

  private final Provider<NotificationListRepository> notificationRepositoryProvider;

  private NotificationListViewModelFactory_Factory(Provider<InDeviceApplication> applicationProvider, Provider<NotificationListRepository> notificationRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationListViewModelFactory get() {
    // The application is resolved before the repository, matching the constructor's argument
    // order.
    return newInstance(applicationProvider.get(), notificationRepositoryProvider.get());
  }

  public static NotificationListViewModelFactory_Factory create(
      Provider<InDeviceApplication> applicationProvider,
      Provider<NotificationListRepository> notificationRepositoryProvider) {
    return new NotificationListViewModelFactory_Factory(applicationProvider, notificationRepositoryProvider);
  }

  public static NotificationListViewModelFactory newInstance(InDeviceApplication application,
      NotificationListRepository notificationRepository) {
    return new NotificationListViewModelFactory(application, notificationRepository);
  }
}
