/*
 * Sets the two dependencies of a PingJob, its PingApi and its SharedPreferences, from providers
 * supplied once through create. Dagger calls injectMembers on a job that already exists, and the
 * static inject methods write the fields directly, so they can also be called on their own without
 * any provider.
 */
package com.velnenor.support.service.ping;

import android.content.SharedPreferences;

import com.velnenor.support.server.communication.api.PingApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PingJob_MembersInjector implements MembersInjector<PingJob> {
  private final Provider<PingApi> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PingJob_MembersInjector(
      Provider<PingApi> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(PingJob instance) {
    // Each provider is read when this call runs, not when the injector is built, and the api is
    // always set before sharedPreferences.
    injectApi(instance, apiProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static MembersInjector<PingJob> create(
      Provider<PingApi> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PingJob_MembersInjector(apiProvider, sharedPreferencesProvider);
  }

  public static void injectApi(PingJob instance, PingApi api) {
    instance.api = api;
  }

  public static void injectSharedPreferences(
      PingJob instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
