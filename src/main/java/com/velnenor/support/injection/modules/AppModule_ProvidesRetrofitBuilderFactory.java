/*
 * Supplies a Retrofit.Builder assembled from an OkHttpClient, an RxJava3 call adapter factory and
 * a Gson converter factory. get() resolves the three providers and passes their values to the
 * module's providesRetrofitBuilder, which does the assembly. The result is checked for null before
 * it is returned. Two other factories in this package take the same three inputs and differ only
 * in which module method they call.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  /**
   * Which OkHttpClient arrives here depends on the provider handed to create(); this class
   * forwards it without inspecting it.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RxJava3CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private AppModule_ProvidesRetrofitBuilderFactory(AppModule module,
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
    // Java evaluates the arguments left to right, so the client is obtained before the adapter and
    // converter factories, and all three are fresh lookups on each call.
    return providesRetrofitBuilder(module, httpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static AppModule_ProvidesRetrofitBuilderFactory create(AppModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<RxJava3CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new AppModule_ProvidesRetrofitBuilderFactory(module, httpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static Retrofit.Builder providesRetrofitBuilder(AppModule instance,
      OkHttpClient httpClient, RxJava3CallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitBuilder(httpClient, callAdapterFactory, converterFactory));
  }
}
