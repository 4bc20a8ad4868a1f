/*
 * Supplies the Context as a Dagger Factory. Each get() resolves the application from
 * applicationProvider, then passes it with the held AppModule to provideContext. Nothing is cached
 * here, so every get() repeats both steps. The static provideContext serves callers that already
 * hold both values. A null from the module throws in checkNotNullFromProvides.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;

import com.velnenor.support.InDeviceApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Calls provideContext on the held AppModule with the application resolved on each get().
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<InDeviceApplication> applicationProvider;

  private AppModule_ProvideContextFactory(AppModule module,
      Provider<InDeviceApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<InDeviceApplication> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, InDeviceApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
