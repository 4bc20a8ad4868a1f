/*
 * Supplies Dagger with the RxJava2CallAdapterFactory that AppModule provides, either through an
 * instance bound to one module or through the static helper, which calls the module method and
 * rejects a null result.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class AppModule_ProvidesRxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final AppModule module;

  public AppModule_ProvidesRxJava2CallAdapterFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return providesRxJava2CallAdapterFactory(module);
  }

  public static AppModule_ProvidesRxJava2CallAdapterFactoryFactory create(AppModule module) {
    return new AppModule_ProvidesRxJava2CallAdapterFactoryFactory(module);
  }

  /**
   * Throws a NullPointerException if AppModule returns null, so injection fails where the value is
   * provided rather than later.
   */
  public static RxJava2CallAdapterFactory providesRxJava2CallAdapterFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRxJava2CallAdapterFactory());
  }
}
