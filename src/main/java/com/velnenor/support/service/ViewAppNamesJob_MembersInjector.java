/*
 * Writes the API and the application context into an existing ViewAppNamesJob. The static setters
 * are shared with ViewAppNamesJob_Factory, which calls them after constructing the job itself.
 */
package com.velnenor.support.service;

import android.content.Context;

import com.velnenor.support.server.communication.api.AcceptAppViewApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ViewAppNamesJob_MembersInjector implements MembersInjector<ViewAppNamesJob> {
  private final Provider<AcceptAppViewApi> acceptAppViewApiProvider;

  private final Provider<Context> appContextProvider;

  private ViewAppNamesJob_MembersInjector(Provider<AcceptAppViewApi> acceptAppViewApiProvider,
      Provider<Context> appContextProvider) {
    this.acceptAppViewApiProvider = acceptAppViewApiProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(ViewAppNamesJob instance) {
    // Both providers are read on every call, in field order, and each result is assigned straight
    // to the matching field.
    injectAcceptAppViewApi(instance, acceptAppViewApiProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static MembersInjector<ViewAppNamesJob> create(
      Provider<AcceptAppViewApi> acceptAppViewApiProvider,
      Provider<Context> appContextProvider) {
    return new ViewAppNamesJob_MembersInjector(acceptAppViewApiProvider, appContextProvider);
  }

  public static void injectAcceptAppViewApi(ViewAppNamesJob instance,
      AcceptAppViewApi acceptAppViewApi) {
    instance.acceptAppViewApi = acceptAppViewApi;
  }

  /**
   * Assigns the field directly, which needs the field to stay visible within this package.
   */
  public static void injectAppContext(ViewAppNamesJob instance, Context appContext) {
    instance.appContext = appContext;
  }
}
