/*
 * Sets the notificationListApi field of an already constructed NotificationListRepository. This
 * happens either through injectMembers with the stored provider or through the static setter,
 * which NotificationListRepository_Factory calls right after construction.
 */
package com.velnenor.support.fragment.notificationlist;

import com.velnenor.support.server.communication.api.NotificationListApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationListRepository_MembersInjector implements MembersInjector<NotificationListRepository> {
  private final Provider<NotificationListApi> notificationListApiProvider;

  private NotificationListRepository_MembersInjector(Provider<NotificationListApi> notificationListApiProvider) {
    this.notificationListApiProvider = notificationListApiProvider;
  }

  @Override
  public void injectMembers(NotificationListRepository instance) {
    // Resolves the provider on every call, so injecting the same repository again may assign a
    // different API object.
    injectNotificationListApi(instance, notificationListApiProvider.get());
  }

  public static MembersInjector<NotificationListRepository> create(
      Provider<NotificationListApi> notificationListApiProvider) {
    return new NotificationListRepository_MembersInjector(notificationListApiProvider);
  }

  public static void injectNotificationListApi(NotificationListRepository instance,
      NotificationListApi notificationListApi) {
    instance.notificationListApi = notificationListApi;
  }
}
