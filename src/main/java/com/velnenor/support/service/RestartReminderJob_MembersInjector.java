/*
 * Puts a SharedPreferences value into a RestartReminderJob. create stores the provider, and each
 * injectMembers call fetches one value and writes it through injectSharedPrefs.
 */
package com.velnenor.support.service;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RestartReminderJob_MembersInjector implements MembersInjector<RestartReminderJob> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private RestartReminderJob_MembersInjector(
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(RestartReminderJob instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<RestartReminderJob> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new RestartReminderJob_MembersInjector(sharedPrefsProvider);
  }

  /**
   * This setter is static, so a caller that already holds the preferences can set the field
   * without creating an injector.
   */
  public static void injectSharedPrefs(RestartReminderJob instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
