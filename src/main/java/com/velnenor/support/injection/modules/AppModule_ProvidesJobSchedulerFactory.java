/*
 * Supplies a JobScheduler by taking a Context from its provider and passing it to the static
 * AppModule.providesJobScheduler.
 */
package com.velnenor.support.injection.modules;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesJobSchedulerFactory implements Factory<JobScheduler> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvidesJobSchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JobScheduler get() {
    // The Context is fetched on every get(), and nothing here caches the scheduler, so each
    // request calls the module method again.
    return providesJobScheduler(contextProvider.get());
  }

  public static AppModule_ProvidesJobSchedulerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesJobSchedulerFactory(contextProvider);
  }

  public static JobScheduler providesJobScheduler(Context context) {
    // A null from the module raises an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.providesJobScheduler(context));
  }
}
