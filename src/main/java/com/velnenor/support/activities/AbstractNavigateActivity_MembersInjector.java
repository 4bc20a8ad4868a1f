/*
 * Fills the five dependency fields that AbstractNavigateActivity declares or can reach, using one
 * provider per field. injectMembers asks each provider for a value in turn and passes it to a
 * public static setter that assigns the field. Because the setters accept any
 * AbstractNavigateActivity, an injector for a subclass can call them to fill the inherited fields
 * before its own.
 */
package com.velnenor.support.activities;

import android.content.SharedPreferences;

import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.server.communication.api.SupportUrlsApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AbstractNavigateActivity_MembersInjector implements MembersInjector<AbstractNavigateActivity> {

  private final Provider<InDeviceApplication> mApplicationProvider;

  private final Provider<Connectable> mConnectableProvider;

  private final Provider<InDeviceSettings> mSettingsProvider;

  private final Provider<SupportUrlsApi> mSupportUrlsApiProvider;

  private final Provider<SharedPreferences> mSharedPrefsProvider;

  /**
   * Reachable only through create; the providers are stored untouched until injectMembers runs.
   */
  private AbstractNavigateActivity_MembersInjector(
      Provider<InDeviceApplication> mApplicationProvider,
      Provider<Connectable> mConnectableProvider, Provider<InDeviceSettings> mSettingsProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider,
      Provider<SharedPreferences> mSharedPrefsProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mConnectableProvider = mConnectableProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mSupportUrlsApiProvider = mSupportUrlsApiProvider;
    this.mSharedPrefsProvider = mSharedPrefsProvider;
  }

  @Override
  public void injectMembers(AbstractNavigateActivity instance) {
    injectMApplication(instance, mApplicationProvider.get());
    injectMConnectable(instance, mConnectableProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMSupportUrlsApi(instance, mSupportUrlsApiProvider.get());
    injectMSharedPrefs(instance, mSharedPrefsProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<AbstractNavigateActivity> create(
      Provider<InDeviceApplication> mApplicationProvider,
      Provider<Connectable> mConnectableProvider, Provider<InDeviceSettings> mSettingsProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider,
      Provider<SharedPreferences> mSharedPrefsProvider) {
    return new AbstractNavigateActivity_MembersInjector(mApplicationProvider, mConnectableProvider, mSettingsProvider, mSupportUrlsApiProvider, mSharedPrefsProvider);
  }

  /**
   * Takes the base type, so any subclass instance can be passed; the value is stored without a
   * null check.
   */
  public static void injectMApplication(AbstractNavigateActivity instance,
      InDeviceApplication mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMConnectable(AbstractNavigateActivity instance,
      Connectable mConnectable) {
    instance.mConnectable = mConnectable;
  }

  public static void injectMSettings(AbstractNavigateActivity instance,
      InDeviceSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMSupportUrlsApi(AbstractNavigateActivity instance,
      SupportUrlsApi mSupportUrlsApi) {
    instance.mSupportUrlsApi = mSupportUrlsApi;
  }

  public static void injectMSharedPrefs(AbstractNavigateActivity instance,
      SharedPreferences mSharedPrefs) {
    instance.mSharedPrefs = mSharedPrefs;
  }
}
