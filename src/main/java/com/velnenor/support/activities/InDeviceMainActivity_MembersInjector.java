/*
 * Fills the dependency fields of InDeviceMainActivity, which the calls into
 * AbstractNavigateActivity's setters require to be a subclass of it. injectMembers first sets the
 * five base-class fields through AbstractNavigateActivity_MembersInjector, then sets the
 * activity's own fields through the setters here. It holds two Connectable providers and two
 * InDeviceSettings providers: the first of each pair feeds the base-class setter and the second
 * feeds this class's setter. Which field the second write reaches depends on how
 * InDeviceMainActivity declares mConnectable and mSettings.
 */
package com.velnenor.support.activities;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.server.communication.api.SupportUrlsApi;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.velnenor.support.util.InAppUpdateViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InDeviceMainActivity_MembersInjector implements MembersInjector<InDeviceMainActivity> {

  private final Provider<InDeviceApplication> mApplicationProvider;

  private final Provider<Connectable> mConnectableProvider;

  private final Provider<InDeviceSettings> mSettingsProvider;

  private final Provider<SupportUrlsApi> mSupportUrlsApiProvider;

  private final Provider<SharedPreferences> mSharedPrefsProvider;

  private final Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider;

  /**
   * Second Connectable source, used only for the mConnectable write made through this class's own
   * setter.
   */
  private final Provider<Connectable> mConnectableProvider2;

  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  /**
   * Second InDeviceSettings source, used only for the mSettings write made through this class's
   * own setter.
   */
  private final Provider<InDeviceSettings> mSettingsProvider2;

  private final Provider<WTIHApi> mWTIHApiProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<InAppUpdateViewModelFactory> mInAppUpdateViewModelFactoryProvider;

  /**
   * Several parameters share a type, so swapping mConnectableProvider with mConnectableProvider2,
   * or mSettingsProvider with mSettingsProvider2, still compiles; the order must stay aligned with
   * create and with the fields.
   */
  private InDeviceMainActivity_MembersInjector(
      Provider<InDeviceApplication> mApplicationProvider,
      Provider<Connectable> mConnectableProvider, Provider<InDeviceSettings> mSettingsProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider,
      Provider<SharedPreferences> mSharedPrefsProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Connectable> mConnectableProvider2,
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<InDeviceSettings> mSettingsProvider2, Provider<WTIHApi> mWTIHApiProvider,
      Provider<Gson> mGsonProvider,
      Provider<InAppUpdateViewModelFactory> mInAppUpdateViewModelFactoryProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mConnectableProvider = mConnectableProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mSupportUrlsApiProvider = mSupportUrlsApiProvider;
    this.mSharedPrefsProvider = mSharedPrefsProvider;
    this.mAvailableUpdateInfoRepositoryProvider = mAvailableUpdateInfoRepositoryProvider;
    this.mConnectableProvider2 = mConnectableProvider2;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mSettingsProvider2 = mSettingsProvider2;
    this.mWTIHApiProvider = mWTIHApiProvider;
    this.mGsonProvider = mGsonProvider;
    this.mInAppUpdateViewModelFactoryProvider = mInAppUpdateViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InDeviceMainActivity instance) {
    // Base-class fields are written first; the writes below run after them, so for a field reached
    // by both writes the later value is the one that remains.
    AbstractNavigateActivity_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AbstractNavigateActivity_MembersInjector.injectMConnectable(instance, mConnectableProvider.get());
    AbstractNavigateActivity_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    AbstractNavigateActivity_MembersInjector.injectMSupportUrlsApi(instance, mSupportUrlsApiProvider.get());
    AbstractNavigateActivity_MembersInjector.injectMSharedPrefs(instance, mSharedPrefsProvider.get());
    injectMAvailableUpdateInfoRepository(instance, mAvailableUpdateInfoRepositoryProvider.get());
    // If InDeviceMainActivity declares its own mConnectable, this fills that field and leaves the
    // base one from above; if not, it overwrites the value just set from mConnectableProvider, so
    // the second provider wins.
    injectMConnectable(instance, mConnectableProvider2.get());
    injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    // Same rule as for mConnectable: either a field declared in this class is filled, or the base
    // value set from mSettingsProvider is replaced by the one from mSettingsProvider2.
    injectMSettings(instance, mSettingsProvider2.get());
    injectMWTIHApi(instance, mWTIHApiProvider.get());
    injectMGson(instance, mGsonProvider.get());
    // If any get call above throws, the fields already written keep their values and the rest stay
    // unset.
    injectMInAppUpdateViewModelFactory(instance, mInAppUpdateViewModelFactoryProvider.get());
  }

  public static MembersInjector<InDeviceMainActivity> create(
      Provider<InDeviceApplication> mApplicationProvider,
      Provider<Connectable> mConnectableProvider, Provider<InDeviceSettings> mSettingsProvider,
      Provider<SupportUrlsApi> mSupportUrlsApiProvider,
      Provider<SharedPreferences> mSharedPrefsProvider,
      Provider<AvailableUpdateInfoRepository> mAvailableUpdateInfoRepositoryProvider,
      Provider<Connectable> mConnectableProvider2,
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<InDeviceSettings> mSettingsProvider2, Provider<WTIHApi> mWTIHApiProvider,
      Provider<Gson> mGsonProvider,
      Provider<InAppUpdateViewModelFactory> mInAppUpdateViewModelFactoryProvider) {
    // Forwards all twelve providers in constructor order; this is the only place instances are
    // made.
    return new InDeviceMainActivity_MembersInjector(mApplicationProvider, mConnectableProvider, mSettingsProvider, mSupportUrlsApiProvider, mSharedPrefsProvider, mAvailableUpdateInfoRepositoryProvider, mConnectableProvider2, mConnectivityManagerProvider, mSettingsProvider2, mWTIHApiProvider, mGsonProvider, mInAppUpdateViewModelFactoryProvider);
  }

  public static void injectMAvailableUpdateInfoRepository(InDeviceMainActivity instance,
      AvailableUpdateInfoRepository mAvailableUpdateInfoRepository) {
    instance.mAvailableUpdateInfoRepository = mAvailableUpdateInfoRepository;
  }

  /**
   * Typed to InDeviceMainActivity, so instance.mConnectable resolves to a field declared in that
   * class if it has one, rather than the base field.
   */
  public static void injectMConnectable(InDeviceMainActivity instance, Connectable mConnectable) {
    instance.mConnectable = mConnectable;
  }

  public static void injectMConnectivityManager(InDeviceMainActivity instance,
      ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }

  public static void injectMSettings(InDeviceMainActivity instance, InDeviceSettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMWTIHApi(InDeviceMainActivity instance, WTIHApi mWTIHApi) {
    instance.mWTIHApi = mWTIHApi;
  }

  public static void injectMGson(InDeviceMainActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMInAppUpdateViewModelFactory(InDeviceMainActivity instance,
      InAppUpdateViewModelFactory mInAppUpdateViewModelFactory) {
    instance.mInAppUpdateViewModelFactory = mInAppUpdateViewModelFactory;
  }
}
