/*
 * Builds an OkHttpClient from a Cache, an Interceptor and a CertificatePinner. get() resolves the
 * three providers and passes their values to the module's providesGzipSupportedCachingHttpClient,
 * which does the construction. The result must be non-null.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AppModule_ProvidesGzipSupportedCachingHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The client is built by an instance method, so the factory keeps the module object it was
   * created with.
   */
  private final AppModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<CertificatePinner> pinnerProvider;

  private AppModule_ProvidesGzipSupportedCachingHttpClientFactory(AppModule module,
      Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider,
      Provider<CertificatePinner> pinnerProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.pinnerProvider = pinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved again on every call, left to right. Whether clients share a
    // cache or pinner depends on how those providers are bound, not on this class.
    return providesGzipSupportedCachingHttpClient(module, cacheProvider.get(), interceptorProvider.get(), pinnerProvider.get());
  }

  public static AppModule_ProvidesGzipSupportedCachingHttpClientFactory create(AppModule module,
      Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider,
      Provider<CertificatePinner> pinnerProvider) {
    return new AppModule_ProvidesGzipSupportedCachingHttpClientFactory(module, cacheProvider, interceptorProvider, pinnerProvider);
  }

  public static OkHttpClient providesGzipSupportedCachingHttpClient(AppModule instance,
      Cache cache, Interceptor interceptor, CertificatePinner pinner) {
    // The static form lets a caller that already has the three values skip the factory; it still
    // throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesGzipSupportedCachingHttpClient(cache, interceptor, pinner));
  }
}
