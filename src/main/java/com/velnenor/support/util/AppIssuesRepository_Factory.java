/*
 * Creates AppIssuesRepository instances by constructor injection, passing a PackageManager,
 * SharedPreferences and AnalysisRepository taken from the three providers given to create.
 */
package com.velnenor.support.util;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.velnenor.diagnostics.analysis.AnalysisRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppIssuesRepository_Factory implements Factory<AppIssuesRepository> {
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<AnalysisRepository> analysisRepositoryProvider;

  private AppIssuesRepository_Factory(Provider<PackageManager> packageManagerProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<AnalysisRepository> analysisRepositoryProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.prefsProvider = prefsProvider;
    this.analysisRepositoryProvider = analysisRepositoryProvider;
  }

  @Override
  public AppIssuesRepository get() {
    // Each get reads all three providers and calls the constructor again, so two calls return two
    // distinct repositories.
    return newInstance(packageManagerProvider.get(), prefsProvider.get(), analysisRepositoryProvider.get());
  }

  public static AppIssuesRepository_Factory create(
      Provider<PackageManager> packageManagerProvider, Provider<SharedPreferences> prefsProvider,
      Provider<AnalysisRepository> analysisRepositoryProvider) {
    return new AppIssuesRepository_Factory(packageManagerProvider, prefsProvider, analysisRepositoryProvider);
  }

  /**
   * This static entry skips the providers for callers that already hold the three dependencies,
   * and it passes the arguments to the constructor in the same order.
   */
  public static AppIssuesRepository newInstance(PackageManager packageManager,
      SharedPreferences prefs, AnalysisRepository analysisRepository) {
    return new AppIssuesRepository(packageManager, prefs, analysisRepository);
  }
}
