/*
 * Supplies a DebugConfig by reading a Context from its provider and passing it to the static
 * AppModule.providesDebugConfig. The object holds only that provider, so each get() repeats both
 * the lookup and the module call.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import com.velnenor.support.fragment.debug.DebugConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDebugConfigFactory implements Factory<DebugConfig> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvidesDebugConfigFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugConfig get() {
    return providesDebugConfig(contextProvider.get());
  }

  public static AppModule_ProvidesDebugConfigFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesDebugConfigFactory(contextProvider);
  }

  /**
   * Other code that already holds a Context can use this static form to get a DebugConfig without
   * creating a factory; a null result is still rejected.
   */
  public static DebugConfig providesDebugConfig(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.providesDebugConfig(context));
  }
}
