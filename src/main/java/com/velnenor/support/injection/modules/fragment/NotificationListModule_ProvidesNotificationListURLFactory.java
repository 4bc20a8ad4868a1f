/*
 * Supplies the notification list URL string: get() takes a Context from its provider and hands it
 * to NotificationListModule.providesNotificationListURL, redoing both steps on every call. The
 * static method performs the same call for a Context the caller already has.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationListModule_ProvidesNotificationListURLFactory implements Factory<String> {
  private final NotificationListModule module;
  private final Provider<Context> ctxProvider;

  private NotificationListModule_ProvidesNotificationListURLFactory(NotificationListModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public String get() {
    return providesNotificationListURL(module, ctxProvider.get());
  }

  public static NotificationListModule_ProvidesNotificationListURLFactory create(NotificationListModule module,
      Provider<Context> ctxProvider) {
    return new NotificationListModule_ProvidesNotificationListURLFactory(module, ctxProvider);
  }

  public static String providesNotificationListURL(NotificationListModule instance, Context ctx) {
    // A null URL returned by the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationListURL(ctx));
  }
}
