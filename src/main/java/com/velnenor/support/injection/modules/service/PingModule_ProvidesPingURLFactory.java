/*
 * Exposes PingModule.providesPingURL as a Dagger Factory for the ping base URL string. get() takes
 * a Context from its provider, and the static method has the module read the string resource,
 * throwing if the result is null.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PingModule_ProvidesPingURLFactory implements Factory<String> {
  private final PingModule module;

  private final Provider<Context> contextProvider;

  private PingModule_ProvidesPingURLFactory(PingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // A Context is requested from the provider on each call.
    return providesPingURL(module, contextProvider.get());
  }

  public static PingModule_ProvidesPingURLFactory create(PingModule module,
      Provider<Context> contextProvider) {
    return new PingModule_ProvidesPingURLFactory(module, contextProvider);
  }

  public static String providesPingURL(PingModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.providesPingURL(ctx));
  }
}
