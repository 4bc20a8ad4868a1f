/*
 * Dagger Factory that hands out the InDeviceApplication as a plain Application by calling
 * AppModule's static provider on each get().
 */
package com.velnenor.support.injection.modules;

import android.app.Application;

import com.velnenor.support.InDeviceApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final Provider<InDeviceApplication> applicationProvider;

  private AppModule_ProvideApplicationFactory(Provider<InDeviceApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return provideApplication(applicationProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(
      Provider<InDeviceApplication> applicationProvider) {
    return new AppModule_ProvideApplicationFactory(applicationProvider);
  }

  public static Application provideApplication(InDeviceApplication application) {
    // No module field is needed because the provider is static. checkNotNullFromProvides turns a
    // null application into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.provideApplication(application));
  }
}
