/*
 * Creates RestartReminderScheduler objects from three providers: the system JobScheduler, shared
 * preferences and a DebugConfig. create stores the providers, get reads one value from each, and
 * newInstance passes them to the scheduler's constructor in that fixed order.
 */
package com.velnenor.support.service;

import android.app.job.JobScheduler;
import android.content.SharedPreferences;

import com.velnenor.support.fragment.debug.DebugConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestartReminderScheduler_Factory implements Factory<RestartReminderScheduler> {
  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<DebugConfig> debugConfigProvider;

  private RestartReminderScheduler_Factory(
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<DebugConfig> debugConfigProvider) {
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.debugConfigProvider = debugConfigProvider;
  }

  @Override
  public RestartReminderScheduler get() {
    // Each get builds a new scheduler. The providers are read in constructor order (job scheduler,
    // preferences, then debug config), so any change to the constructor's parameters must be
    // matched here and in newInstance.
    return newInstance(
        jobSchedulerProvider.get(), sharedPrefsProvider.get(), debugConfigProvider.get());
  }

  public static RestartReminderScheduler_Factory create(
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<DebugConfig> debugConfigProvider) {
    return new RestartReminderScheduler_Factory(
        jobSchedulerProvider, sharedPrefsProvider, debugConfigProvider);
  }

  public static RestartReminderScheduler newInstance(
      JobScheduler jobScheduler,
      SharedPreferences sharedPrefs,
      DebugConfig debugConfig) {
    return new RestartReminderScheduler(jobScheduler, sharedPrefs, debugConfig);
  }
}
