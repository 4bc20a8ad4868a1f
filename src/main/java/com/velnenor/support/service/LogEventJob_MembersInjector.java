/*
 * Fills a LogEventJob's event-log API and shared-preferences fields from two providers. create
 * wraps the providers, and each injectMembers call asks both for a value and hands it to the
 * matching static setter, which writes straight into the job's field.
 */
package com.velnenor.support.service;

import android.content.SharedPreferences;

import com.velnenor.support.server.communication.api.EventLogApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LogEventJob_MembersInjector implements MembersInjector<LogEventJob> {
  private final Provider<EventLogApi> eventLogApiProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private LogEventJob_MembersInjector(
      Provider<EventLogApi> eventLogApiProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.eventLogApiProvider = eventLogApiProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(LogEventJob instance) {
    // The API is set before the preferences, and both fields are assigned on every call, so
    // injecting the same job twice replaces both values.
    injectEventLogApi(instance, eventLogApiProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<LogEventJob> create(
      Provider<EventLogApi> eventLogApiProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new LogEventJob_MembersInjector(eventLogApiProvider, sharedPrefsProvider);
  }

  public static void injectEventLogApi(LogEventJob instance, EventLogApi eventLogApi) {
    instance.eventLogApi = eventLogApi;
  }

  public static void injectSharedPrefs(LogEventJob instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
