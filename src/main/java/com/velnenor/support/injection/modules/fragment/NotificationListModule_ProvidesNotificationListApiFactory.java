/*
 * Supplies NotificationListApi by resolving a Retrofit from its provider and passing it to
 * NotificationListModule.providesNotificationListApi. get() repeats the lookup and the module call
 * on each invocation and keeps no result, while the static method accepts a Retrofit directly for
 * callers that already resolved one.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.NotificationListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NotificationListModule_ProvidesNotificationListApiFactory implements Factory<NotificationListApi> {
  private final NotificationListModule module;
  /**
   * Queried on every get(); the factory never holds the Retrofit it passes on.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NotificationListModule_ProvidesNotificationListApiFactory(NotificationListModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationListApi get() {
    return providesNotificationListApi(module, retrofitProvider.get());
  }

  public static NotificationListModule_ProvidesNotificationListApiFactory create(NotificationListModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NotificationListModule_ProvidesNotificationListApiFactory(module, retrofitProvider);
  }

  public static NotificationListApi providesNotificationListApi(NotificationListModule instance,
      Retrofit retrofit) {
    // Null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationListApi(retrofit));
  }
}
