/*
 * Supplies DeviceOverviewViewModelFactory instances from seven providers: the application, shared
 * preferences and five repositories. create stores the providers. get resolves each provider and
 * passes the values to newInstance, which calls the DeviceOverviewViewModelFactory constructor
 * with them in the same order. No instance is cached, so every get call builds a new factory.
 */
package com.velnenor.support.viewmodels;

import android.content.SharedPreferences;

import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.fragment.optimization.OptimizationRepository;
import com.velnenor.support.util.AppIssuesRepository;
import com.velnenor.support.util.appconfig.AppConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceOverviewViewModelFactory_Factory implements Factory<DeviceOverviewViewModelFactory> {
  /**
   * Providers are kept instead of resolved values, so resolution happens at each get call and not
   * when this factory is created.
   */
  private final Provider<InDeviceApplication> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<AnalysisRepository> analysisRepositoryProvider;

  private final Provider<AvailableUpdateInfoRepository> availableUpdateInfoRepositoryProvider;

  private final Provider<AppIssuesRepository> appIssuesRepositoryProvider;

  private final Provider<OptimizationRepository> optimizationRepositoryProvider;

  /**
   * The constructor is private, so instances come only through create; its parameter order matches
   * create and the field list.
   */
  private DeviceOverviewViewModelFactory_Factory(
      Provider<InDeviceApplication> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<AnalysisRepository> analysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> availableUpdateInfoRepositoryProvider,
      Provider<AppIssuesRepository> appIssuesRepositoryProvider,
      Provider<OptimizationRepository> optimizationRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.analysisRepositoryProvider = analysisRepositoryProvider;
    this.availableUpdateInfoRepositoryProvider = availableUpdateInfoRepositoryProvider;
    this.appIssuesRepositoryProvider = appIssuesRepositoryProvider;
    this.optimizationRepositoryProvider = optimizationRepositoryProvider;
  }

  @Override
  public DeviceOverviewViewModelFactory get() {
    // The argument order must match the parameter list of newInstance. All seven types are
    // distinct, so two swapped arguments would fail to compile rather than silently mix up
    // dependencies.
    return newInstance(applicationProvider.get(), sharedPreferencesProvider.get(), appConfigRepositoryProvider.get(), analysisRepositoryProvider.get(), availableUpdateInfoRepositoryProvider.get(), appIssuesRepositoryProvider.get(), optimizationRepositoryProvider.get());
  }

  public static DeviceOverviewViewModelFactory_Factory create(
      Provider<InDeviceApplication> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<AnalysisRepository> analysisRepositoryProvider,
      Provider<AvailableUpdateInfoRepository> availableUpdateInfoRepositoryProvider,
      Provider<AppIssuesRepository> appIssuesRepositoryProvider,
      Provider<OptimizationRepository> optimizationRepositoryProvider) {
    // The providers are stored without a null check, so a null provider only fails later, when get
    // calls it.
    return new DeviceOverviewViewModelFactory_Factory(applicationProvider, sharedPreferencesProvider, appConfigRepositoryProvider, analysisRepositoryProvider, availableUpdateInfoRepositoryProvider, appIssuesRepositoryProvider, optimizationRepositoryProvider);
  }

  /**
   * newInstance can also be called directly with already resolved values, bypassing the providers;
   * it passes each argument straight to the constructor.
   */
  public static DeviceOverviewViewModelFactory newInstance(InDeviceApplication application,
      SharedPreferences sharedPreferences, AppConfigRepository appConfigRepository,
      AnalysisRepository analysisRepository,
      AvailableUpdateInfoRepository availableUpdateInfoRepository,
      AppIssuesRepository appIssuesRepository, OptimizationRepository optimizationRepository) {
    return new DeviceOverviewViewModelFactory(application, sharedPreferences, appConfigRepository, analysisRepository, availableUpdateInfoRepository, appIssuesRepository, optimizationRepository);
  }
}
