/*
 * Dagger factory for AvailableUpdateInfoRepository, which needs an application Context,
 * SharedPreferences, a Gson instance, a SwInfoApi and a map of string parameters. create keeps the
 * five providers. Each get() asks every provider for a value and hands them to newInstance, which
 * calls the constructor, so each get() yields a new repository. Whether the dependencies
 * themselves are shared depends on how the providers are scoped.
 */
package com.velnenor.diagnostics.availableupdateinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.support.server.communication.api.SwInfoApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class AvailableUpdateInfoRepository_Factory implements Factory<AvailableUpdateInfoRepository> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SwInfoApi> apiProvider;

  /**
   * Supplies the whole Map<String, String> as one dependency; the factory passes it through
   * without reading it.
   */
  private final Provider<Map<String, String>> paramsProvider;

  /**
   * Private, so instances come only through create.
   */
  private AvailableUpdateInfoRepository_Factory(
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<SwInfoApi> apiProvider,
      Provider<Map<String, String>> paramsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public AvailableUpdateInfoRepository get() {
    // A fresh call to every provider per get(), so a provider that creates objects gives each
    // repository its own.
    return newInstance(
        applicationContextProvider.get(),
        sharedPreferencesProvider.get(),
        gsonProvider.get(),
        apiProvider.get(),
        paramsProvider.get());
  }

  public static AvailableUpdateInfoRepository_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<SwInfoApi> apiProvider,
      Provider<Map<String, String>> paramsProvider) {
    return new AvailableUpdateInfoRepository_Factory(
        applicationContextProvider, sharedPreferencesProvider, gsonProvider, apiProvider, paramsProvider);
  }

  public static AvailableUpdateInfoRepository newInstance(
      Context applicationContext,
      SharedPreferences sharedPreferences,
      Gson gson,
      SwInfoApi api,
      Map<String, String> params) {
    return new AvailableUpdateInfoRepository(
        applicationContext, sharedPreferences, gson, api, params);
  }
}
