/*
 * Dagger factory for AppConfigRepository that holds one provider for each of the repository's
 * three dependencies. create is the only way to build the factory, because its constructor is
 * private. get asks every provider for a value and builds a fresh repository on each call.
 * newInstance builds a repository directly from dependencies that are already resolved.
 */
package com.velnenor.support.util.appconfig;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.support.service.RestartReminderScheduler;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppConfigRepository_Factory implements Factory<AppConfigRepository> {
  private final Provider<RestartReminderScheduler> restartReminderSchedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private AppConfigRepository_Factory(
      Provider<RestartReminderScheduler> restartReminderSchedulerProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPrefsProvider) {
    this.restartReminderSchedulerProvider = restartReminderSchedulerProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public AppConfigRepository get() {
    // Providers are read in constructor order (scheduler, Gson, then shared preferences), and none
    // of them is resolved until a repository is requested.
    return newInstance(restartReminderSchedulerProvider.get(), gsonProvider.get(), sharedPrefsProvider.get());
  }

  public static AppConfigRepository_Factory create(
      Provider<RestartReminderScheduler> restartReminderSchedulerProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPrefsProvider) {
    return new AppConfigRepository_Factory(restartReminderSchedulerProvider, gsonProvider, sharedPrefsProvider);
  }

  public static AppConfigRepository newInstance(RestartReminderScheduler restartReminderScheduler,
      Gson gson, SharedPreferences sharedPrefs) {
    return new AppConfigRepository(restartReminderScheduler, gson, sharedPrefs);
  }
}
