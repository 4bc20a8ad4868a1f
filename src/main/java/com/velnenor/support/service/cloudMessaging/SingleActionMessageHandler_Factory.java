/*
 * Creates a SingleActionMessageHandler by passing the Context from its provider to the handler's
 * constructor; each get() builds a new handler.
 */
package com.velnenor.support.service.cloudMessaging;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SingleActionMessageHandler_Factory implements Factory<SingleActionMessageHandler> {
  private final Provider<Context> contextProvider;

  private SingleActionMessageHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleActionMessageHandler get() {
    return newInstance(contextProvider.get());
  }

  public static SingleActionMessageHandler_Factory create(Provider<Context> contextProvider) {
    return new SingleActionMessageHandler_Factory(contextProvider);
  }

  /**
   * Lets callers build the handler from a Context they already hold, without going through the
   * provider.
   */
  public static SingleActionMessageHandler newInstance(Context context) {
    return new SingleActionMessageHandler(context);
  }
}
