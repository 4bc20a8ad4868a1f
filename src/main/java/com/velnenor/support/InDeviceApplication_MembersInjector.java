/*
 * Fills the dependency fields of an InDeviceApplication from six providers. create stores the
 * providers, and each injectMembers call asks every provider for a value and hands it to the
 * matching static setter, which writes the field directly. The setters are public and static, so
 * they can also set a single field without an injector instance. Writing the fields from this
 * class needs them to be non-private, which the shared package allows.
 */
package com.velnenor.support;

import android.app.job.JobScheduler;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.analysis.AnalysisRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class InDeviceApplication_MembersInjector implements MembersInjector<InDeviceApplication> {
  private final Provider<InDeviceSettings> settingsProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalysisRepository> analysisRepositoryProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  /**
   * Private, so instances come only through create; it only stores the providers and asks none of
   * them for a value yet.
   */
  private InDeviceApplication_MembersInjector(Provider<InDeviceSettings> settingsProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<Gson> gsonProvider,
      Provider<AnalysisRepository> analysisRepositoryProvider,
      Provider<JobScheduler> jobSchedulerProvider) {
    this.settingsProvider = settingsProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.gsonProvider = gsonProvider;
    this.analysisRepositoryProvider = analysisRepositoryProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
  }

  @Override
  public void injectMembers(InDeviceApplication instance) {
    injectSettings(instance, settingsProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAnalysisRepository(instance, analysisRepositoryProvider.get());
    injectJobScheduler(instance, jobSchedulerProvider.get());
  }

  /**
   * Static factory whose return type is the MembersInjector interface, so callers only see
   * injectMembers.
   */
  public static MembersInjector<InDeviceApplication> create(
      Provider<InDeviceSettings> settingsProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<Gson> gsonProvider,
      Provider<AnalysisRepository> analysisRepositoryProvider,
      Provider<JobScheduler> jobSchedulerProvider) {
    return new InDeviceApplication_MembersInjector(settingsProvider, dispatchingAndroidInjectorProvider, sharedPrefsProvider, gsonProvider, analysisRepositoryProvider, jobSchedulerProvider);
  }

  /**
   * Writes the value as given, with no null check, replacing whatever the field held.
   */
  public static void injectSettings(InDeviceApplication instance, InDeviceSettings settings) {
    instance.settings = settings;
  }

  public static void injectDispatchingAndroidInjector(InDeviceApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectSharedPrefs(InDeviceApplication instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectGson(InDeviceApplication instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAnalysisRepository(InDeviceApplication instance,
      AnalysisRepository analysisRepository) {
    instance.analysisRepository = analysisRepository;
  }

  public static void injectJobScheduler(InDeviceApplication instance, JobScheduler jobScheduler) {
    instance.jobScheduler = jobScheduler;
  }
}
