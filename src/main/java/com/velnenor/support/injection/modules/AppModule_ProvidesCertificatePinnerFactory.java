/*
 * Supplies a CertificatePinner from the AppModule instance, which needs no other dependencies, so
 * the factory keeps only the module.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class AppModule_ProvidesCertificatePinnerFactory implements Factory<CertificatePinner> {
  private final AppModule module;

  private AppModule_ProvidesCertificatePinnerFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public CertificatePinner get() {  
    // Each get() calls the module again, and the pinning configuration comes entirely from
    // AppModule.
    return providesCertificatePinner(module);
  }

  public static AppModule_ProvidesCertificatePinnerFactory create(AppModule module) {  
    return new AppModule_ProvidesCertificatePinnerFactory(module);
  }

  public static CertificatePinner providesCertificatePinner(AppModule instance) {
    // A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCertificatePinner());
  }
}
