/*
 * Creates a ViewAppNamesMessageHandler by constructor injection from two providers: the
 * application context and the shared preferences. Each get() reads both providers and builds a new
 * handler.
 */
package com.velnenor.support.service.cloudMessaging;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewAppNamesMessageHandler_Factory implements Factory<ViewAppNamesMessageHandler> {
  private final Provider<Context> appContextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private ViewAppNamesMessageHandler_Factory(Provider<Context> appContextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ViewAppNamesMessageHandler get() {
    // The context comes first and the preferences second, matching the parameter order of
    // newInstance and the handler constructor.
    return newInstance(appContextProvider.get(), preferencesProvider.get());
  }

  public static ViewAppNamesMessageHandler_Factory create(Provider<Context> appContextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ViewAppNamesMessageHandler_Factory(appContextProvider, preferencesProvider);
  }

  /**
   * Lets callers build the handler from values they already hold. The argument order must match
   * the ViewAppNamesMessageHandler constructor.
   */
  public static ViewAppNamesMessageHandler newInstance(Context appContext,
      SharedPreferences preferences) {
    return new ViewAppNamesMessageHandler(appContext, preferences);
  }
}
