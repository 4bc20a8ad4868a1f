/*
 * Supplies a third Retrofit.Builder variant from an OkHttpClient, an RxJava3CallAdapterFactory and
 * a GsonConverterFactory, passing them to the module's
 * providesRetrofitBuilderNoTimeoutGzipSupported. The shape matches the other two builder factories
 * in this package: only the module method differs. get() resolves the three providers in argument
 * order, calls that method and throws if it returns null.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesRetrofitBuilderNoTimeoutGzipSupportedFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  /**
   * No gzip handling happens in this class; it forwards whatever client this provider yields, so
   * that behaviour rests on the client binding and on the module method.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RxJava3CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private AppModule_ProvidesRetrofitBuilderNoTimeoutGzipSupportedFactory(AppModule module,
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
    // All three providers are queried on every call, and nothing is cached between calls.
    return providesRetrofitBuilderNoTimeoutGzipSupported(module, httpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static AppModule_ProvidesRetrofitBuilderNoTimeoutGzipSupportedFactory create(
      AppModule module, Provider<OkHttpClient> httpClientProvider,
      Provider<RxJava3CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new AppModule_ProvidesRetrofitBuilderNoTimeoutGzipSupportedFactory(module, httpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static Retrofit.Builder providesRetrofitBuilderNoTimeoutGzipSupported(AppModule instance,
      OkHttpClient httpClient, RxJava3CallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    // The static entry performs the same call and null check for callers that already hold the
    // three values.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitBuilderNoTimeoutGzipSupported(httpClient, callAdapterFactory, converterFactory));
  }
}
