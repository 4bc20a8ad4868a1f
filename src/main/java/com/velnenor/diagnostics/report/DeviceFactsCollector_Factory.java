/*
 * Builds DeviceFactsCollector instances for dependency injection through Dagger's Factory
 * interface. Each of the six collaborators arrives as a Provider. On every call, get() asks each
 * Provider for a value and hands the results, in constructor order, to newInstance, which calls
 * the DeviceFactsCollector constructor. Nothing is cached here, so each get() returns a new
 * collector; whether its dependencies are shared depends on the Providers passed to create.
 */
package com.velnenor.diagnostics.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.diagnostics.installedappsinfo.InstalledAppsInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceFactsCollector_Factory implements Factory<DeviceFactsCollector> {
  /**
   * The six Provider fields are fixed at construction and read only inside get(). Their order
   * matches the collector's constructor parameters.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<AnalysisRepository> analysisRepositoryProvider;

  private final Provider<InstalledAppsInfoRepository> installedAppsInfoRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> availableUpdateInfoRepositoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<DeviceFactsCollectorDataProvider> dataProvider;

  /**
   * Private, so create is the only way to obtain a factory. It stores the Providers without
   * calling them, so no dependency is resolved until get() runs.
   */
  private DeviceFactsCollector_Factory(
      Provider<Context> applicationContextProvider,
      Provider<AnalysisRepository> analysisRepositoryProvider,
      Provider<InstalledAppsInfoRepository> installedAppsInfoRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> availableUpdateInfoRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<DeviceFactsCollectorDataProvider> dataProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.analysisRepositoryProvider = analysisRepositoryProvider;
    this.installedAppsInfoRepositoryProvider = installedAppsInfoRepositoryProvider;
    this.availableUpdateInfoRepositoryProvider = availableUpdateInfoRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Providers are called in this order: context,
   * analysis, installed apps, available update info, shared preferences, data provider. A Provider
   * that throws stops the later ones from being called, and no collector is built.
   */
  @Override
  public DeviceFactsCollector get() {
    return newInstance(applicationContextProvider.get(),
      analysisRepositoryProvider.get(),
      installedAppsInfoRepositoryProvider.get(),
      availableUpdateInfoRepositoryProvider.get(),
      sharedPrefsProvider.get(),
      dataProvider.get());
  }

  /**
   * Static entry point that wraps the six Providers in a new factory. The parameter order is the
   * same as in get() and newInstance.
   */
  public static DeviceFactsCollector_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AnalysisRepository> analysisRepositoryProvider,
      Provider<InstalledAppsInfoRepository> installedAppsInfoRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> availableUpdateInfoRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<DeviceFactsCollectorDataProvider> dataProvider) {
    return new DeviceFactsCollector_Factory(applicationContextProvider,
        analysisRepositoryProvider,
        installedAppsInfoRepositoryProvider,
        availableUpdateInfoRepositoryProvider,
        sharedPrefsProvider,
        dataProvider);
  }

  /**
   * Static, so callers that already hold the six instances can build a collector without
   * Providers. It passes its arguments straight through, so any reordering of the collector's
   * constructor parameters must be mirrored here and in get().
   */
  public static DeviceFactsCollector newInstance(Context appContext,
      AnalysisRepository mAnalysisRepository,
      InstalledAppsInfoRepository mInstalledAppsInfoRepository,
      AvailableUpdateInfoRepository mAvailableUpdateInfoRepository, SharedPreferences sharedPrefs,
      DeviceFactsCollectorDataProvider dataProvider) {
    return new DeviceFactsCollector(appContext,
        mAnalysisRepository,
        mInstalledAppsInfoRepository,
        mAvailableUpdateInfoRepository,
        sharedPrefs,
        dataProvider);
  }
}
