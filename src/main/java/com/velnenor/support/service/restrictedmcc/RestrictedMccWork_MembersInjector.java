/*
 * Gives an existing RestrictedMccWork its RestrictedMccRepository and SharedPreferences from two
 * providers passed to create. The repository is set before the preferences, and each is taken from
 * its provider when injectMembers runs.
 */
package com.velnenor.support.service.restrictedmcc;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RestrictedMccWork_MembersInjector implements MembersInjector<RestrictedMccWork> {
  private final Provider<RestrictedMccRepository> restrictedMccRepositoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private RestrictedMccWork_MembersInjector(
      Provider<RestrictedMccRepository> restrictedMccRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.restrictedMccRepositoryProvider = restrictedMccRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(RestrictedMccWork instance) {
    // Whether this repository is shared depends on the provider; when a
    // RestrictedMccRepository_Factory backs it, every get builds a new repository with its own api
    // already injected.
    injectRestrictedMccRepository(instance, restrictedMccRepositoryProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<RestrictedMccWork> create(
      Provider<RestrictedMccRepository> restrictedMccRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new RestrictedMccWork_MembersInjector(restrictedMccRepositoryProvider, sharedPrefsProvider);
  }

  public static void injectRestrictedMccRepository(RestrictedMccWork instance,
      RestrictedMccRepository restrictedMccRepository) {
    instance.restrictedMccRepository = restrictedMccRepository;
  }

  /**
   * This is the static form that injectMembers uses, and it writes the field without a null check.
   */
  public static void injectSharedPrefs(RestrictedMccWork instance,
      SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
