/*
 * Supplies an OkHttpClient that the AppModule instance assembles from a Cache, an Interceptor and
 * a CertificatePinner. The three providers are resolved on each get(), in that order, and their
 * values are passed to the module's providesCachingHttpClient. The result is checked for null
 * before it reaches callers.
 */
package com.velnenor.support.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AppModule_ProvidesCachingHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * Only a single Interceptor is taken here, and which one it is depends on the binding this
   * provider resolves.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<CertificatePinner> pinnerProvider;

  private AppModule_ProvidesCachingHttpClientFactory(AppModule module, Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider, Provider<CertificatePinner> pinnerProvider) {  
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.pinnerProvider = pinnerProvider;
  }

  @Override
  public OkHttpClient get() {  
    return providesCachingHttpClient(module, cacheProvider.get(), interceptorProvider.get(), pinnerProvider.get());
  }

  public static AppModule_ProvidesCachingHttpClientFactory create(AppModule module, Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider, Provider<CertificatePinner> pinnerProvider) {  
    return new AppModule_ProvidesCachingHttpClientFactory(module, cacheProvider, interceptorProvider, pinnerProvider);
  }

  /**
   * This can be called directly with ready values: the pinnerProvider value fills the
   * certificatePinner parameter. A null return from the module method throws a
   * NullPointerException.
   */
  public static OkHttpClient providesCachingHttpClient(AppModule instance, Cache cache, Interceptor interceptor, CertificatePinner certificatePinner) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCachingHttpClient(cache, interceptor, certificatePinner));
  }
}
