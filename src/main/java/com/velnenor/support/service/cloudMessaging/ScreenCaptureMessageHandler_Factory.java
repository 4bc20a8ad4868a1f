/*
 * Creates a ScreenCaptureMessageHandler by passing the Context from its provider to the handler's
 * constructor; each get() builds a new handler.
 */
package com.velnenor.support.service.cloudMessaging;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScreenCaptureMessageHandler_Factory implements Factory<ScreenCaptureMessageHandler> {
  private final Provider<Context> contextProvider;

  private ScreenCaptureMessageHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenCaptureMessageHandler get() {
    return newInstance(contextProvider.get());
  }

  public static ScreenCaptureMessageHandler_Factory create(Provider<Context> contextProvider) {
    return new ScreenCaptureMessageHandler_Factory(contextProvider);
  }

  /**
   * Lets callers build the handler from a Context they already hold, without going through the
   * provider.
   */
  public static ScreenCaptureMessageHandler newInstance(Context context) {
    return new ScreenCaptureMessageHandler(context);
  }
}
