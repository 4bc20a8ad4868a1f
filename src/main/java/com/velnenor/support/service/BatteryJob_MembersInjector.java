/*
 * Fills a BatteryJob's batteryApi and sharedPrefs fields from two Dagger providers. create stores
 * the providers, and injectMembers asks each one for a value at injection time. Each value goes to
 * a static setter that assigns the field directly, so both fields must be visible within this
 * package. Either setter can also be called on its own to set just one field.
 */
package com.velnenor.support.service;

import android.content.SharedPreferences;

import com.velnenor.support.server.communication.api.BatteryApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BatteryJob_MembersInjector implements MembersInjector<BatteryJob> {
  private final Provider<BatteryApi> batteryApiProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private BatteryJob_MembersInjector(
      Provider<BatteryApi> batteryApiProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.batteryApiProvider = batteryApiProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<BatteryJob> create(Provider<BatteryApi> batteryApiProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new BatteryJob_MembersInjector(batteryApiProvider, sharedPrefsProvider);
  }

  @Override
  public void injectMembers(BatteryJob instance) {
    // The API is set before the preferences; each setter does nothing but assign its own field.
    injectBatteryApi(instance, batteryApiProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectBatteryApi(BatteryJob instance, BatteryApi batteryApi) {
    instance.batteryApi = batteryApi;
  }

  public static void injectSharedPrefs(BatteryJob instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
