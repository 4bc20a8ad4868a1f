/*
 * Assigns the three injected fields of an existing TestResultJob from providers. injectMembers
 * asks each provider once per call, in field order, and hands each value to a static setter. The
 * setters write the package-visible fields directly, so they can also be called on their own.
 */
package com.velnenor.support.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnenor.support.server.communication.api.ReportApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TestResultJob_MembersInjector implements MembersInjector<TestResultJob> {
  private final Provider<ReportApi> mApiProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private TestResultJob_MembersInjector(Provider<ReportApi> mApiProvider,
      Provider<Gson> mGsonProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mApiProvider = mApiProvider;
    this.mGsonProvider = mGsonProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(TestResultJob instance) {
    // Providers are read again on every call, so the assigned objects are whatever each provider
    // returns at that moment.
    injectMApi(instance, mApiProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  /**
   * The only way to obtain an injector, since the constructor is private.
   */
  public static MembersInjector<TestResultJob> create(Provider<ReportApi> mApiProvider,
      Provider<Gson> mGsonProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new TestResultJob_MembersInjector(mApiProvider, mGsonProvider, mSharedPreferencesProvider);
  }

  public static void injectMApi(TestResultJob instance, ReportApi mApi) {
    instance.mApi = mApi;
  }

  public static void injectMGson(TestResultJob instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMSharedPreferences(TestResultJob instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
