/*
 * Builds NotificationListRepository objects in two steps. The constructor receives the settings
 * and the context, then the NotificationListApi is written into the new object through
 * NotificationListRepository_MembersInjector. create only stores the three providers, and each
 * get() call resolves them and constructs a new repository.
 */
package com.velnenor.support.fragment.notificationlist;

import android.content.Context;

import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.server.communication.api.NotificationListApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationListRepository_Factory implements Factory<NotificationListRepository> {
  private final Provider<InDeviceSettings> settingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationListApi> notificationListApiProvider;

  private NotificationListRepository_Factory(Provider<InDeviceSettings> settingsProvider, Provider<Context> contextProvider, Provider<NotificationListApi> notificationListApiProvider) {
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.notificationListApiProvider = notificationListApiProvider;
  }

  @Override
  public NotificationListRepository get() {
    // Construction has to come first because the API is written onto the instance that newInstance
    // returns. Using newInstance alone leaves notificationListApi unset by this code.
    NotificationListRepository instance = newInstance(settingsProvider.get(), contextProvider.get());
    NotificationListRepository_MembersInjector.injectNotificationListApi(instance, notificationListApiProvider.get());
    return instance;
  }

  public static NotificationListRepository_Factory create(
      Provider<InDeviceSettings> settingsProvider, Provider<Context> contextProvider,
      Provider<NotificationListApi> notificationListApiProvider) {
    return new NotificationListRepository_Factory(settingsProvider, contextProvider, notificationListApiProvider);
  }

  /**
   * Only calls the constructor, so a repository obtained here still needs
   * injectNotificationListApi before its API field is set.
   */
  public static NotificationListRepository newInstance(InDeviceSettings settings, Context context) {
    return new NotificationListRepository(settings, context);
  }
}
