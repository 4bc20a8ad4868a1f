/*
 * Builds a ViewAppNamesJob with its no-argument constructor and then fills its two injected
 * fields, reusing the static setters of ViewAppNamesJob_MembersInjector. Each get() returns a new
 * job object.
 */
package com.velnenor.support.service;

import android.content.Context;

import com.velnenor.support.server.communication.api.AcceptAppViewApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewAppNamesJob_Factory implements Factory<ViewAppNamesJob> {
  private final Provider<AcceptAppViewApi> acceptAppViewApiProvider;

  private final Provider<Context> appContextProvider;

  private ViewAppNamesJob_Factory(Provider<AcceptAppViewApi> acceptAppViewApiProvider,
      Provider<Context> appContextProvider) {
    this.acceptAppViewApiProvider = acceptAppViewApiProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ViewAppNamesJob get() {
    // The instance is created first and injected afterwards, so its fields are unset until get()
    // returns it.
    ViewAppNamesJob instance = newInstance();
    ViewAppNamesJob_MembersInjector.injectAcceptAppViewApi(instance, acceptAppViewApiProvider.get());
    ViewAppNamesJob_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static ViewAppNamesJob_Factory create(
      Provider<AcceptAppViewApi> acceptAppViewApiProvider,
      Provider<Context> appContextProvider) {
    return new ViewAppNamesJob_Factory(acceptAppViewApiProvider, appContextProvider);
  }

  /**
   * Constructs the job without injecting anything; callers must fill the fields themselves.
   */
  public static ViewAppNamesJob newInstance() {
    return new ViewAppNamesJob();
  }
}
