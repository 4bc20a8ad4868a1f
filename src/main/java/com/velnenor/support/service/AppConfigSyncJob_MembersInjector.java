/*
 * Fills the injected fields of an AppConfigSyncJob from Dagger providers. create only stores the
 * three providers, while injectMembers calls get on each one when an instance is injected. It
 * passes each value to a static setter that assigns the field directly, so those fields must be
 * reachable from this package.
 */
package com.velnenor.support.service;

import com.velnenor.support.cta.CTA;
import com.velnenor.support.server.communication.api.ConfigApi;
import com.velnenor.support.util.appconfig.AppConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AppConfigSyncJob_MembersInjector implements MembersInjector<AppConfigSyncJob> {
  private final Provider<CTA> ctaProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<AppConfigRepository> appConfigRepoProvider;

  private AppConfigSyncJob_MembersInjector(
      Provider<CTA> ctaProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<AppConfigRepository> appConfigRepoProvider) {
    this.ctaProvider = ctaProvider;
    this.configApiProvider = configApiProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
  }

  /**
   * Static factory for this injector; the constructor is private, so instances come only from
   * here.
   */
  public static MembersInjector<AppConfigSyncJob> create(Provider<CTA> ctaProvider,
      Provider<ConfigApi> configApiProvider, Provider<AppConfigRepository> appConfigRepoProvider) {
    return new AppConfigSyncJob_MembersInjector(ctaProvider, configApiProvider, appConfigRepoProvider);
  }

  @Override
  public void injectMembers(AppConfigSyncJob instance) {
    // The cta value is set through the setter in SyncJob_MembersInjector, not through a setter
    // declared in this class.
    SyncJob_MembersInjector.injectCta(instance, ctaProvider.get());
    injectConfigApi(instance, configApiProvider.get());
    injectAppConfigRepo(instance, appConfigRepoProvider.get());
  }

  public static void injectConfigApi(AppConfigSyncJob instance, ConfigApi configApi) {
    instance.configApi = configApi;
  }

  public static void injectAppConfigRepo(AppConfigSyncJob instance,
      AppConfigRepository appConfigRepo) {
    instance.appConfigRepo = appConfigRepo;
  }
}
