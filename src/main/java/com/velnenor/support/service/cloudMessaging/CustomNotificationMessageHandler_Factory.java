/*
 * Creates a CustomNotificationMessageHandler by passing the Application from its provider to the
 * handler's constructor; each get() builds a new handler.
 */
package com.velnenor.support.service.cloudMessaging;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomNotificationMessageHandler_Factory implements Factory<CustomNotificationMessageHandler> {
  private final Provider<Application> appProvider;

  private CustomNotificationMessageHandler_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public CustomNotificationMessageHandler get() {
    return newInstance(appProvider.get());
  }

  public static CustomNotificationMessageHandler_Factory create(Provider<Application> appProvider) {
    return new CustomNotificationMessageHandler_Factory(appProvider);
  }

  /**
   * Lets callers build the handler from an Application they already hold, without going through
   * the provider.
   */
  public static CustomNotificationMessageHandler newInstance(Application app) {
    return new CustomNotificationMessageHandler(app);
  }
}
