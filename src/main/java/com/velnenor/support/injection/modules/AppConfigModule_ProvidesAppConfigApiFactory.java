/*
 * Dagger Factory for ConfigApi: each get() fetches the base URL string and then the Retrofit
 * builder from their providers. It passes both to AppConfigModule's instance method through the
 * held module field.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.support.server.communication.api.ConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class AppConfigModule_ProvidesAppConfigApiFactory implements Factory<ConfigApi> {
  private final AppConfigModule module;

  private final Provider<String> apiBaseUrlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private AppConfigModule_ProvidesAppConfigApiFactory(AppConfigModule module,
      Provider<String> apiBaseUrlProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public ConfigApi get() {
    return providesAppConfigApi(module, apiBaseUrlProvider.get(), builderProvider.get());
  }

  public static AppConfigModule_ProvidesAppConfigApiFactory create(AppConfigModule module,
      Provider<String> apiBaseUrlProvider, Provider<Retrofit.Builder> builderProvider) {
    return new AppConfigModule_ProvidesAppConfigApiFactory(module, apiBaseUrlProvider, builderProvider);
  }

  public static ConfigApi providesAppConfigApi(AppConfigModule instance, String apiBaseUrl,
      Retrofit.Builder builder) {
    // Static entry point that takes the module instance as an argument. If the module returns
    // null, checkNotNullFromProvides throws NullPointerException instead of handing null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesAppConfigApi(apiBaseUrl, builder));
  }
}
