/*
 * Gives an OriginalBatteryCapacityWork its capacity repository and shared preferences. create
 * keeps the two providers, and injectMembers fetches the repository first and then the
 * preferences, with each static setter writing one field of the work object. The setters can also
 * be called on their own to set a single field.
 */
package com.velnenor.support.service;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OriginalBatteryCapacityWork_MembersInjector implements MembersInjector<OriginalBatteryCapacityWork> {
  private final Provider<OriginalBatteryCapacityRepository> orginalBatteryCapacityRepositoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private OriginalBatteryCapacityWork_MembersInjector(
      Provider<OriginalBatteryCapacityRepository> orginalBatteryCapacityRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.orginalBatteryCapacityRepositoryProvider = orginalBatteryCapacityRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(OriginalBatteryCapacityWork instance) {
    // Each call asks both providers again, and a repeated call on the same work object overwrites
    // both fields.
    injectOrginalBatteryCapacityRepository(instance, orginalBatteryCapacityRepositoryProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<OriginalBatteryCapacityWork> create(
      Provider<OriginalBatteryCapacityRepository> orginalBatteryCapacityRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new OriginalBatteryCapacityWork_MembersInjector(orginalBatteryCapacityRepositoryProvider, sharedPrefsProvider);
  }

  /**
   * Plain field write with no null check, so a null repository passed here is stored as it is.
   */
  public static void injectOrginalBatteryCapacityRepository(OriginalBatteryCapacityWork instance, OriginalBatteryCapacityRepository orginalBatteryCapacityRepository) {
    instance.orginalBatteryCapacityRepository = orginalBatteryCapacityRepository;
  }

  public static void injectSharedPrefs(OriginalBatteryCapacityWork instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
