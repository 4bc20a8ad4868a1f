/*
 * Dagger member injector that fills the receiver's two injected fields from providers. create
 * stores the providers. Each injectMembers call then asks each provider for a value and assigns it
 * straight onto the receiver. The static per-field methods do the assignment and need the fields
 * to be visible from this package.
 */
package com.velnenor.support.receivers;

import android.content.SharedPreferences;

import com.velnenor.support.InDeviceSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AutoActivateBroadcastReceiver_MembersInjector implements MembersInjector<AutoActivateBroadcastReceiver> {
  private final Provider<InDeviceSettings> mSettingsProvider;

  private final Provider<SharedPreferences> mSharedPrefsProvider;

  private AutoActivateBroadcastReceiver_MembersInjector(Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.mSharedPrefsProvider = mSharedPrefsProvider;
  }

  @Override
  public void injectMembers(AutoActivateBroadcastReceiver instance) {
    // Settings is fetched and set before shared preferences. A throwing provider stops the call
    // here and leaves the later field unset. No value is cached between calls.
    injectMSettings(instance, mSettingsProvider.get());
    injectMSharedPrefs(instance, mSharedPrefsProvider.get());
  }

  public static MembersInjector<AutoActivateBroadcastReceiver> create(
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SharedPreferences> mSharedPrefsProvider) {
    return new AutoActivateBroadcastReceiver_MembersInjector(mSettingsProvider, mSharedPrefsProvider);
  }

  /**
   * Plain assignment with no null check; a null from a provider reaches the receiver unchanged.
   */
  public static void injectMSettings(AutoActivateBroadcastReceiver instance,
      InDeviceSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMSharedPrefs(AutoActivateBroadcastReceiver instance,
      SharedPreferences mSharedPrefs) {
    instance.mSharedPrefs = mSharedPrefs;
  }
}
