/*
 * Dagger Factory for the config API's base URL string: get() takes a fresh Context from its
 * provider on each call. It passes that Context, with the held AppConfigModule, to the module's
 * instance method.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppConfigModule_ProvidesAppConfigApiBaseUrlFactory implements Factory<String> {
  private final AppConfigModule module;

  private final Provider<Context> contextProvider;

  private AppConfigModule_ProvidesAppConfigApiBaseUrlFactory(AppConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesAppConfigApiBaseUrl(module, contextProvider.get());
  }

  public static AppConfigModule_ProvidesAppConfigApiBaseUrlFactory create(AppConfigModule module,
      Provider<Context> contextProvider) {
    return new AppConfigModule_ProvidesAppConfigApiBaseUrlFactory(module, contextProvider);
  }

  public static String providesAppConfigApiBaseUrl(AppConfigModule instance, Context context) {
    // A null URL from the module fails here with a NullPointerException from
    // checkNotNullFromProvides and never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesAppConfigApiBaseUrl(context));
  }
}
