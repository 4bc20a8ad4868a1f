/*
 * Supplies an RxJava3CallAdapterFactory by calling the instance method on the stored AppModule. It
 * needs no other dependency, and the Retrofit builder factories in this package take a value of
 * this type as an input.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class AppModule_ProvidesRxJava3CallAdapterFactoryFactory implements Factory<RxJava3CallAdapterFactory> {
  private final AppModule module;

  private AppModule_ProvidesRxJava3CallAdapterFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxJava3CallAdapterFactory get() {
    return providesRxJava3CallAdapterFactory(module);
  }

  public static AppModule_ProvidesRxJava3CallAdapterFactoryFactory create(AppModule module) {
    return new AppModule_ProvidesRxJava3CallAdapterFactoryFactory(module);
  }

  public static RxJava3CallAdapterFactory providesRxJava3CallAdapterFactory(AppModule instance) {
    // A null from the module throws here, before any builder receives it.
    return Preconditions.checkNotNullFromProvides(instance.providesRxJava3CallAdapterFactory());
  }
}
