/*
 * Fills the four injected fields of a DeviceFactsJob from Dagger providers: the report API, the
 * shared preferences, the device facts collector and the settings. create stores the providers,
 * and injectMembers fetches one value from each and passes it to a static setter that writes the
 * field directly. This means the fields cannot be private and must be reachable from this package.
 * DeviceFactsJob reads all four fields while it runs, so injection has to finish before the job
 * starts.
 */
package com.velnenor.support.service;

import android.content.SharedPreferences;

import com.velnenor.diagnostics.report.DeviceFactsCollector;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.server.communication.api.ReportApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeviceFactsJob_MembersInjector implements MembersInjector<DeviceFactsJob> {
  private final Provider<ReportApi> mApiProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<DeviceFactsCollector> mDeviceFactsCollectorProvider;

  private final Provider<InDeviceSettings> mSettingsProvider;

  private DeviceFactsJob_MembersInjector(
      Provider<ReportApi> mApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<DeviceFactsCollector> mDeviceFactsCollectorProvider,
      Provider<InDeviceSettings> mSettingsProvider) {
    this.mApiProvider = mApiProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mDeviceFactsCollectorProvider = mDeviceFactsCollectorProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<DeviceFactsJob> create(Provider<ReportApi> mApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<DeviceFactsCollector> mDeviceFactsCollectorProvider,
      Provider<InDeviceSettings> mSettingsProvider) {
    return new DeviceFactsJob_MembersInjector(mApiProvider, mSharedPreferencesProvider, mDeviceFactsCollectorProvider, mSettingsProvider);
  }

  /**
   * Fields are assigned in declaration order; no setter depends on another, so the order carries
   * no meaning.
   */
  @Override
  public void injectMembers(DeviceFactsJob instance) {
    injectMApi(instance, mApiProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMDeviceFactsCollector(instance, mDeviceFactsCollectorProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  /**
   * Each static setter can be called alone, for example to set a single field on a job without
   * running the other providers.
   */
  public static void injectMApi(DeviceFactsJob instance, ReportApi mApi) {
    instance.mApi = mApi;
  }

  public static void injectMSharedPreferences(DeviceFactsJob instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMDeviceFactsCollector(DeviceFactsJob instance,
      DeviceFactsCollector mDeviceFactsCollector) {
    instance.mDeviceFactsCollector = mDeviceFactsCollector;
  }

  public static void injectMSettings(DeviceFactsJob instance, InDeviceSettings mSettings) {
    // The assignment is direct, so whatever value is passed, null included, is stored as is.
    instance.mSettings = mSettings;
  }
}
