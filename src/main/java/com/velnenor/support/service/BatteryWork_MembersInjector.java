/*
 * Fills a BatteryWork's batteryApi and sharedPrefs fields from Dagger providers in the same way as
 * the BatteryJob injector. create keeps the two providers, and injectMembers takes one value from
 * each and writes it through a static setter. Because the setters assign the fields directly, both
 * fields must stay accessible from this package.
 */
package com.velnenor.support.service;

import android.content.SharedPreferences;

import com.velnenor.support.server.communication.api.BatteryApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BatteryWork_MembersInjector implements MembersInjector<BatteryWork> {
  private final Provider<BatteryApi> batteryApiProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private BatteryWork_MembersInjector(
      Provider<BatteryApi> batteryApiProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.batteryApiProvider = batteryApiProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<BatteryWork> create(Provider<BatteryApi> batteryApiProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new BatteryWork_MembersInjector(batteryApiProvider, sharedPrefsProvider);
  }

  @Override
  public void injectMembers(BatteryWork instance) {
    // Values are fetched from the providers only here, at injection time, not when the injector is
    // created.
    injectBatteryApi(instance, batteryApiProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectBatteryApi(BatteryWork instance, BatteryApi batteryApi) {
    instance.batteryApi = batteryApi;
  }

  public static void injectSharedPrefs(BatteryWork instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
