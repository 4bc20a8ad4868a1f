/*
 * Supplies a PackageManager by resolving a Context on each get() and passing it to the
 * providePackageManager instance method of the AppModule given to create().
 */
package com.velnenor.support.injection.modules;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidePackageManagerFactory(AppModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {  
    return providePackageManager(module, contextProvider.get());
  }

  public static AppModule_ProvidePackageManagerFactory create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  public static PackageManager providePackageManager(AppModule instance, Context context) {
    // A null PackageManager from the module stops here with a NullPointerException instead of
    // reaching the classes that request one.
    return Preconditions.checkNotNullFromProvides(
        instance.providePackageManager(context));
  }
}
