/*
 * Supplies an AvailableUpdateInfoRepository to the injection graph. It pulls an application
 * Context, SharedPreferences, Gson, a SwInfoApi and a string-to-string map from five providers and
 * hands them to the static AppModule.provideAvailableUpdateInfoRepository. The providers are
 * stored by create() and read only when get() is called, so nothing is built until a repository is
 * requested. The static provide method can also be called directly with ready values, without the
 * providers.
 */
package com.velnenor.support.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.support.server.communication.api.SwInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class AppModule_ProvideAvailableUpdateInfoRepositoryFactory implements Factory<AvailableUpdateInfoRepository> {
  /**
   * The five providers are held unresolved. Every call to get() resolves each of them again, so
   * whether values are shared between calls depends on how these providers behave upstream.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SwInfoApi> apiProvider;

  private final Provider<Map<String, String>> paramsProvider;

  private AppModule_ProvideAvailableUpdateInfoRepositoryFactory(Provider<Context> applicationContextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<SwInfoApi> apiProvider, Provider<Map<String, String>> paramsProvider) {  
    this.applicationContextProvider = applicationContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public AvailableUpdateInfoRepository get() {  
    // Java evaluates arguments left to right, so the Context provider is asked first and the map
    // provider last.
    return provideAvailableUpdateInfoRepository(applicationContextProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get(), apiProvider.get(), paramsProvider.get());
  }

  public static AppModule_ProvideAvailableUpdateInfoRepositoryFactory create(Provider<Context> applicationContextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<SwInfoApi> apiProvider, Provider<Map<String, String>> paramsProvider) {  
    return new AppModule_ProvideAvailableUpdateInfoRepositoryFactory(applicationContextProvider, sharedPreferencesProvider, gsonProvider, apiProvider, paramsProvider);
  }

  public static AvailableUpdateInfoRepository provideAvailableUpdateInfoRepository(
        Context applicationContext    , SharedPreferences sharedPreferences    , Gson gson    , SwInfoApi api    , Map<String, String> params    ) {
    // A null from the module method is rejected here with a NullPointerException rather than
    // passed on to the caller.
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideAvailableUpdateInfoRepository(applicationContext, sharedPreferences, gson, api, params));
  }
}
