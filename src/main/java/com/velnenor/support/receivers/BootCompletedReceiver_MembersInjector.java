/*
 * Dagger member injector that populates the boot-completed receiver's injected fields, with one
 * provider per field. create wraps the providers without resolving them. Each injectMembers call
 * pulls one value from every provider and writes it directly onto the receiver. The static
 * per-field methods perform the writes and require those fields to be visible from this package.
 */
package com.velnenor.support.receivers;

import android.app.job.JobScheduler;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.service.RestartReminderScheduler;
import com.velnenor.support.util.appconfig.AppConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BootCompletedReceiver_MembersInjector implements MembersInjector<BootCompletedReceiver> {
  /**
   * Providers are held unresolved; nothing is obtained from them until injectMembers runs.
   */
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RestartReminderScheduler> restartReminderSchedulerProvider;

  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<InDeviceSettings> settingsProvider;

  /**
   * Private, so create is the only way to build an instance.
   */
  private BootCompletedReceiver_MembersInjector(Provider<PackageManager> packageManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RestartReminderScheduler> restartReminderSchedulerProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<InDeviceSettings> settingsProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.restartReminderSchedulerProvider = restartReminderSchedulerProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BootCompletedReceiver instance) {
    // Values are fetched and assigned in declaration order at injection time. If a provider
    // throws, the exception escapes here and every later field stays unset.
    injectPackageManager(instance, packageManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRestartReminderScheduler(instance, restartReminderSchedulerProvider.get());
    injectJobScheduler(instance, jobSchedulerProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Static factory that only stores the providers; it never calls get, so no dependency is created
   * until injection.
   */
  public static MembersInjector<BootCompletedReceiver> create(
      Provider<PackageManager> packageManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RestartReminderScheduler> restartReminderSchedulerProvider,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<InDeviceSettings> settingsProvider) {
    return new BootCompletedReceiver_MembersInjector(packageManagerProvider, preferencesProvider, restartReminderSchedulerProvider, jobSchedulerProvider, appConfigRepositoryProvider, settingsProvider);
  }

  /**
   * Direct field writes with no null check; whatever a provider returns, including null, lands on
   * the receiver as is.
   */
  public static void injectPackageManager(BootCompletedReceiver instance,
      PackageManager packageManager) {
    instance.packageManager = packageManager;
  }

  public static void injectPreferences(BootCompletedReceiver instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRestartReminderScheduler(BootCompletedReceiver instance,
      RestartReminderScheduler restartReminderScheduler) {
    instance.restartReminderScheduler = restartReminderScheduler;
  }

  /**
   * Can also be called alone, for example to set a single field without touching the others.
   */
  public static void injectJobScheduler(BootCompletedReceiver instance, JobScheduler jobScheduler) {
    instance.jobScheduler = jobScheduler;
  }

  public static void injectAppConfigRepository(BootCompletedReceiver instance,
      AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }

  public static void injectSettings(BootCompletedReceiver instance, InDeviceSettings settings) {
    instance.settings = settings;
  }
}
