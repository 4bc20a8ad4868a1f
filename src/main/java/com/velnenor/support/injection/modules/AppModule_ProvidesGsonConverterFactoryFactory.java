/*
 * Supplies a GsonConverterFactory by calling the instance method on the AppModule it was created
 * with. It needs no other dependency, so get() uses nothing but that module.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final AppModule module;

  private AppModule_ProvidesGsonConverterFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return providesGsonConverterFactory(module);
  }

  public static AppModule_ProvidesGsonConverterFactoryFactory create(AppModule module) {
    return new AppModule_ProvidesGsonConverterFactoryFactory(module);
  }

  public static GsonConverterFactory providesGsonConverterFactory(AppModule instance) {
    // A null return from the module throws here rather than being passed on to the builders that
    // consume the converter.
    return Preconditions.checkNotNullFromProvides(instance.providesGsonConverterFactory());
  }
}
