/*
 * Fills a TestFileJob's report-extras API, Gson instance and shared preferences from three
 * providers. create holds the providers, and injectMembers takes one value from each in that order
 * and passes it to the static setter that writes the field straight into the job.
 */
package com.velnenor.support.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.support.server.communication.api.ReportExtrasApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TestFileJob_MembersInjector implements MembersInjector<TestFileJob> {
  private final Provider<ReportExtrasApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private TestFileJob_MembersInjector(
      Provider<ReportExtrasApi> apiProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(TestFileJob instance) {
    // If a provider throws, fields set earlier stay set and later ones keep their old values.
    injectApi(instance, apiProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static MembersInjector<TestFileJob> create(
      Provider<ReportExtrasApi> apiProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new TestFileJob_MembersInjector(apiProvider, gsonProvider, mSharedPreferencesProvider);
  }

  public static void injectApi(TestFileJob instance, ReportExtrasApi api) {
    instance.api = api;
  }

  public static void injectGson(TestFileJob instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMSharedPreferences(TestFileJob instance, SharedPreferences mSharedPreferences) {
    // Plain assignment, so the job holds the same preferences object that the provider returned,
    // not a copy.
    instance.mSharedPreferences = mSharedPreferences;
  }
}
