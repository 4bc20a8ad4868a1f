/*
 * Supplies InDeviceSettings derived by the static AppModule method from the InDeviceApplication,
 * which get() resolves from its single provider on each call.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideSettingsFactory implements Factory<InDeviceSettings> {
  private final Provider<InDeviceApplication> applicationProvider;

  private AppModule_ProvideSettingsFactory(Provider<InDeviceApplication> applicationProvider) {  
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InDeviceSettings get() {  
    return provideSettings(applicationProvider.get());
  }

  public static AppModule_ProvideSettingsFactory create(Provider<InDeviceApplication> applicationProvider) {  
    return new AppModule_ProvideSettingsFactory(applicationProvider);
  }

  public static InDeviceSettings provideSettings(InDeviceApplication application) {
    // Throws a NullPointerException if AppModule returns no settings object, so callers of get()
    // never receive null.
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideSettings(application));
  }
}
