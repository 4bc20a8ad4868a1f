/*
 * Supplies a DeviceFactsCollectorDataProvider from the static, argument-free AppModule method, so
 * the factory holds no state and create() hands out one shared instance.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.diagnostics.report.DeviceFactsCollectorDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDeviceFactsCollectorDataProviderFactory implements Factory<DeviceFactsCollectorDataProvider> {
  public AppModule_ProvideDeviceFactsCollectorDataProviderFactory() {  
  }

  @Override
  public DeviceFactsCollectorDataProvider get() {  
    return provideDeviceFactsCollectorDataProvider();
  }

  public static AppModule_ProvideDeviceFactsCollectorDataProviderFactory create() {  
    return InstanceHolder.INSTANCE;
  }

  public static DeviceFactsCollectorDataProvider provideDeviceFactsCollectorDataProvider() {
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideDeviceFactsCollectorDataProvider());
  }

  /**
   * The JVM initializes this holder only on first access from create(), so the shared factory is
   * built once and lazily without explicit locking. The public constructor can still make separate
   * instances.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideDeviceFactsCollectorDataProviderFactory INSTANCE = new AppModule_ProvideDeviceFactsCollectorDataProviderFactory();
  }
}
