/*
 * Supplies the Clock from the static AppModule.provideClock as a Dagger Factory. Every get() calls
 * provideClock again, and checkNotNullFromProvides throws on a null result. The holder class
 * delays creating the shared factory until create() first runs.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.diagnostics.idd.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * provideClock is static and takes no inputs, so create() hands out one shared INSTANCE.
 */
public final class AppModule_ProvideClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideClock();
  }

  public static AppModule_ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideClock());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideClockFactory INSTANCE = new AppModule_ProvideClockFactory();
  }
}
