/*
 * Dagger member injector that fills the package receiver's two injected fields. create stores one
 * provider per field. Each injectMembers call fetches fresh values from those providers and
 * assigns them directly. The static methods are the per-field writes and can also be used on their
 * own.
 */
package com.velnenor.support.receivers;

import android.content.SharedPreferences;

import com.velnenor.support.InDeviceSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PackageReceiver_MembersInjector implements MembersInjector<PackageReceiver> {
  private final Provider<InDeviceSettings> mSettingsProvider;

  private final Provider<SharedPreferences> mSharedPrefsProvider;

  private PackageReceiver_MembersInjector(Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.mSharedPrefsProvider = mSharedPrefsProvider;
  }

  @Override
  public void injectMembers(PackageReceiver instance) {
    // Settings is resolved and set first, then shared preferences. If a provider throws, the
    // exception stops injection and leaves the later field unset.
    injectMSettings(instance, mSettingsProvider.get());
    injectMSharedPrefs(instance, mSharedPrefsProvider.get());
  }

  public static MembersInjector<PackageReceiver> create(
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider) {
    return new PackageReceiver_MembersInjector(mSettingsProvider, mSharedPrefsProvider);
  }

  /**
   * Plain field assignment with no null check, so a null from a provider is stored as is.
   */
  public static void injectMSettings(PackageReceiver instance, InDeviceSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMSharedPrefs(PackageReceiver instance, SharedPreferences mSharedPrefs) {
    instance.mSharedPrefs = mSharedPrefs;
  }
}
