/*
 * Creates a DynamicSurveyMessageHandler by passing the Context from its provider to the handler's
 * constructor; each get() builds a new handler.
 */
package com.velnenor.support.service.cloudMessaging;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DynamicSurveyMessageHandler_Factory implements Factory<DynamicSurveyMessageHandler> {
  private final Provider<Context> contextProvider;

  private DynamicSurveyMessageHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicSurveyMessageHandler get() {
    return newInstance(contextProvider.get());
  }

  public static DynamicSurveyMessageHandler_Factory create(Provider<Context> contextProvider) {
    return new DynamicSurveyMessageHandler_Factory(contextProvider);
  }

  /**
   * Lets callers build the handler from a Context they already hold, without going through the
   * provider.
   */
  public static DynamicSurveyMessageHandler newInstance(Context context) {
    return new DynamicSurveyMessageHandler(context);
  }
}
