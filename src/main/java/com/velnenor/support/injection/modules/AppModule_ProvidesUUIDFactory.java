/*
 * Supplies a UUID through the module's providesUUID. The class stores no UUID, so every get() asks
 * the module again and returns whatever non-null value it gives.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class AppModule_ProvidesUUIDFactory implements Factory<UUID> {
  private final AppModule module;

  private AppModule_ProvidesUUIDFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return providesUUID(module);
  }

  public static AppModule_ProvidesUUIDFactory create(AppModule module) {
    return new AppModule_ProvidesUUIDFactory(module);
  }

  public static UUID providesUUID(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUUID());
  }
}
