/*
 * Supplies InstalledAppsInfoRepository instances through Dagger's Factory interface: create stores
 * a Context provider, and each get resolves it and passes the Context to newInstance, which runs
 * the constructor.
 */
package com.velnenor.diagnostics.installedappsinfo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstalledAppsInfoRepository_Factory
    implements Factory<InstalledAppsInfoRepository> {
  private final Provider<Context> contextProvider;

  private InstalledAppsInfoRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstalledAppsInfoRepository get() {
    // The provider is queried on every call, and newInstance always constructs, so each get yields
    // a new repository.
    return newInstance(contextProvider.get());
  }

  public static InstalledAppsInfoRepository_Factory create(Provider<Context> contextProvider) {
    return new InstalledAppsInfoRepository_Factory(contextProvider);
  }

  public static InstalledAppsInfoRepository newInstance(Context context) {
    return new InstalledAppsInfoRepository(context);
  }
}
