/*
 * Creates an FcmNotificationMessageHandler by passing the Application from its provider to the
 * handler's constructor; each get() builds a new handler.
 */
package com.velnenor.support.service.cloudMessaging;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FcmNotificationMessageHandler_Factory implements Factory<FcmNotificationMessageHandler> {
  private final Provider<Application> appProvider;

  private FcmNotificationMessageHandler_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FcmNotificationMessageHandler get() {
    return newInstance(appProvider.get());
  }

  public static FcmNotificationMessageHandler_Factory create(Provider<Application> appProvider) {
    return new FcmNotificationMessageHandler_Factory(appProvider);
  }

  /**
   * Lets callers build the handler from an Application they already hold, without going through
   * the provider.
   */
  public static FcmNotificationMessageHandler newInstance(Application app) {
    return new FcmNotificationMessageHandler(app);
  }
}
