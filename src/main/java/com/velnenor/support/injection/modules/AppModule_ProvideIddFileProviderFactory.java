/*
 * Supplies an IddFileProvider from the static, argument-free AppModule method. create() returns
 * one shared, stateless factory kept in a lazily initialized holder class.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.diagnostics.idd.IddFileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIddFileProviderFactory implements Factory<IddFileProvider> {
  public AppModule_ProvideIddFileProviderFactory() {  
  }

  @Override
  public IddFileProvider get() {  
    // Each call invokes the module method again, and whether that yields a new object depends on
    // AppModule.
    return provideIddFileProvider();
  }

  public static AppModule_ProvideIddFileProviderFactory create() {  
    return InstanceHolder.INSTANCE;
  }

  public static IddFileProvider provideIddFileProvider() {
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideIddFileProvider());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideIddFileProviderFactory INSTANCE = new AppModule_ProvideIddFileProviderFactory();
  }
}
