/*
 * Supplies the topic Retrofit to Dagger by passing a base URL string and an OkHttpClient, each
 * fetched from its provider on every get(), to the support-topics module, and throws an exception
 * if the module returns null.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SupportTopicsModule_ProvidesTopicRetrofitFactory implements Factory<Retrofit> {
  private final SupportTopicsModule module;

  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private SupportTopicsModule_ProvidesTopicRetrofitFactory(SupportTopicsModule module,
      Provider<String> urlProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return providesTopicRetrofit(module, urlProvider.get(), clientProvider.get());
  }

  public static SupportTopicsModule_ProvidesTopicRetrofitFactory create(SupportTopicsModule module,
      Provider<String> urlProvider, Provider<OkHttpClient> clientProvider) {
    return new SupportTopicsModule_ProvidesTopicRetrofitFactory(module, urlProvider, clientProvider);
  }

  /**
   * Shared by get() and by any caller holding the two values directly, so the null check applies
   * on both paths.
   */
  public static Retrofit providesTopicRetrofit(SupportTopicsModule instance, String url,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.providesTopicRetrofit(url, client));
  }
}
