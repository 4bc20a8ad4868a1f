/*
 * Copies injected dependencies into an InDeviceStartupActivity. injectMembers first fills the five
 * fields declared by AbstractNavigateActivity through that class's injector, then the four
 * startup-activity fields through the static helpers here. The application and settings types
 * appear twice because the base class and the subclass each declare their own field of that type,
 * and each gets its own provider. Instances come only from create, whose argument order matches
 * the constructor.
 */
package com.velnenor.support.activities;

import android.app.job.JobScheduler;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.server.communication.api.SupportUrlsApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InDeviceStartupActivity_MembersInjector implements MembersInjector<InDeviceStartupActivity> {
  /**
   * The first five providers feed base-class fields; the last four feed fields of
   * InDeviceStartupActivity.
   */
  private final Provider<InDeviceApplication> mApplicationProvider;

  private final Provider<Connectable> mConnectableProvider;

  private final Provider<InDeviceSettings> mSettingsProvider;

  private final Provider<SupportUrlsApi> mSupportUrlsApiProvider;

  private final Provider<SharedPreferences> mSharedPrefsProvider;

  /**
   * Second provider of the application type, for the subclass's own mApplication field rather than
   * the base one.
   */
  private final Provider<InDeviceApplication> mStartupApplicationProvider;

  private final Provider<PackageManager> mPackageManagerProvider;

  private final Provider<InDeviceSettings> mStartupSettingsProvider;

  private final Provider<JobScheduler> mJobSchedulerProvider;

  private InDeviceStartupActivity_MembersInjector(
      Provider<InDeviceApplication> mApplicationProvider,
      Provider<Connectable> mConnectableProvider,
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider,
      Provider<SharedPreferences> mSharedPrefsProvider,
      Provider<InDeviceApplication> mStartupApplicationProvider,
      Provider<PackageManager> mPackageManagerProvider,
      Provider<InDeviceSettings> mStartupSettingsProvider,
      Provider<JobScheduler> mJobSchedulerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mConnectableProvider = mConnectableProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mSupportUrlsApiProvider = mSupportUrlsApiProvider;
    this.mSharedPrefsProvider = mSharedPrefsProvider;
    this.mStartupApplicationProvider = mStartupApplicationProvider;
    this.mPackageManagerProvider = mPackageManagerProvider;
    this.mStartupSettingsProvider = mStartupSettingsProvider;
    this.mJobSchedulerProvider = mJobSchedulerProvider;
  }

  /**
   * Calls get() on every provider each time; whether the same instance comes back depends on the
   * providers given to create. Base fields are set before subclass fields.
   */
  @Override
  public void injectMembers(InDeviceStartupActivity instance) {
    AbstractNavigateActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AbstractNavigateActivity_MembersInjector.injectMConnectable(instance, mConnectableProvider.get());
    AbstractNavigateActivity_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    AbstractNavigateActivity_MembersInjector.injectMSupportUrlsApi(instance, mSupportUrlsApiProvider.get());
    AbstractNavigateActivity_MembersInjector.injectMSharedPrefs(instance, mSharedPrefsProvider.get());
    injectMApplication(instance, mStartupApplicationProvider.get());
    injectMPackageManager(instance, mPackageManagerProvider.get());
    injectMSettings(instance, mStartupSettingsProvider.get());
    injectMJobScheduler(instance, mJobSchedulerProvider.get());
  }

  /**
   * Arguments are positional. Swapping two providers of the same type, such as the two
   * InDeviceSettings providers, still compiles but fills the wrong field.
   */
  public static MembersInjector<InDeviceStartupActivity> create(
      Provider<InDeviceApplication> mApplicationProvider,
      Provider<Connectable> mConnectableProvider,
      Provider<InDeviceSettings> mSettingsProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider,
      Provider<SharedPreferences> mSharedPrefsProvider,
      Provider<InDeviceApplication> mStartupApplicationProvider,
      Provider<PackageManager> mPackageManagerProvider,
      Provider<InDeviceSettings> mStartupSettingsProvider,
      Provider<JobScheduler> mJobSchedulerProvider) {
    return new InDeviceStartupActivity_MembersInjector(mApplicationProvider, mConnectableProvider, mSettingsProvider, mSupportUrlsApiProvider, mSharedPrefsProvider, mStartupApplicationProvider, mPackageManagerProvider, mStartupSettingsProvider, mJobSchedulerProvider);
  }

  /**
   * These static setters write the fields directly, so those fields in InDeviceStartupActivity
   * must stay non-private and in this package.
   */
  public static void injectMApplication(InDeviceStartupActivity instance,
      InDeviceApplication mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMPackageManager(InDeviceStartupActivity instance,
      PackageManager mPackageManager) {
    instance.mPackageManager = mPackageManager;
  }

  public static void injectMSettings(InDeviceStartupActivity instance,
      InDeviceSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMJobScheduler(InDeviceStartupActivity instance,
      JobScheduler mJobScheduler) {
    instance.mJobScheduler = mJobScheduler;
  }
}
