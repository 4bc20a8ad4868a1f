/*
 * Supplies InAppUpdateViewModelFactory objects for Dagger: create stores six providers, and each
 * get call pulls a value from every provider and passes them in constructor order to newInstance,
 * which calls the constructor directly.
 */
package com.velnenor.support.util;

import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.util.update.UpdateCheck;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Instances come only from create, since the constructor is private; each get builds a new
 * InAppUpdateViewModelFactory instead of caching one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppUpdateViewModelFactory_Factory implements Factory<InAppUpdateViewModelFactory> {
  // Each provider feeds one constructor argument; whether repeated get calls return the same
  // object is up to the provider, not this class.
  private final Provider<InDeviceApplication> appProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Connectable> connectableProvider;

  private final Provider<InDeviceSettings> settingsProvider;

  private final Provider<UpdateCheck> updateCheckProvider;

  private InAppUpdateViewModelFactory_Factory(Provider<InDeviceApplication> appProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Connectable> connectableProvider,
      Provider<InDeviceSettings> settingsProvider, Provider<UpdateCheck> updateCheckProvider) {
    this.appProvider = appProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.connectableProvider = connectableProvider;
    this.settingsProvider = settingsProvider;
    this.updateCheckProvider = updateCheckProvider;
  }

  @Override
  public InAppUpdateViewModelFactory get() {
    return newInstance(appProvider.get(), appUpdateManagerProvider.get(), preferencesProvider.get(), connectableProvider.get(), settingsProvider.get(), updateCheckProvider.get());
  }

  public static InAppUpdateViewModelFactory_Factory create(
      Provider<InDeviceApplication> appProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Connectable> connectableProvider,
      Provider<InDeviceSettings> settingsProvider, Provider<UpdateCheck> updateCheckProvider) {
    return new InAppUpdateViewModelFactory_Factory(appProvider, appUpdateManagerProvider, preferencesProvider, connectableProvider, settingsProvider, updateCheckProvider);
  }

  // Lets callers build the factory from ready values without providers; argument order must match
  // the InAppUpdateViewModelFactory constructor.
  public static InAppUpdateViewModelFactory newInstance(InDeviceApplication app,
      AppUpdateManager appUpdateManager, SharedPreferences preferences,
      Connectable connectable, InDeviceSettings settings, UpdateCheck updateCheck) {
    return new InAppUpdateViewModelFactory(app, appUpdateManager, preferences, connectable, settings, updateCheck);
  }
}
