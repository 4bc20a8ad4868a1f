/*
 * Supplies a Retrofit.Builder from the same three inputs as
 * AppModule_ProvidesRetrofitBuilderFactory: an OkHttpClient, an RxJava3CallAdapterFactory and a
 * GsonConverterFactory. It routes them to the module's providesRetrofitBuilderNoTimeout instead.
 * get() resolves each provider and forwards the values, and the module method alone decides how
 * this builder differs from the default one.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesRetrofitBuilderNoTimeoutFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  /**
   * The client comes from the provider passed to create(), so the timeout behaviour of the
   * resulting builder rests on that binding and the module method, not on this class.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RxJava3CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private AppModule_ProvidesRetrofitBuilderNoTimeoutFactory(AppModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<RxJava3CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Each call resolves all three providers again, so any reuse of the client across calls comes
    // from those providers.
    return providesRetrofitBuilderNoTimeout(module, httpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static AppModule_ProvidesRetrofitBuilderNoTimeoutFactory create(AppModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<RxJava3CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new AppModule_ProvidesRetrofitBuilderNoTimeoutFactory(module, httpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static Retrofit.Builder providesRetrofitBuilderNoTimeout(AppModule instance,
      OkHttpClient httpClient, RxJava3CallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    // Callers with ready values can use this static form without a factory; it still rejects a
    // null builder.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitBuilderNoTimeout(httpClient, callAdapterFactory, converterFactory));
  }
}
