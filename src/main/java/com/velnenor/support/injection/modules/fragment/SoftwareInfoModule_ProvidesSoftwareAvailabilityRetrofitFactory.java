/*
 * Supplies the Retrofit from SoftwareInfoModule.providesSoftwareAvailabilityRetrofit, which sets
 * the base url on the given builder and builds it. On each call, get() fetches the url first and
 * the builder second. The module calls baseUrl on the very builder it receives, so that builder
 * carries this url afterwards.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SoftwareInfoModule_ProvidesSoftwareAvailabilityRetrofitFactory
    implements Factory<Retrofit> {
  private final SoftwareInfoModule module;

  private final Provider<String> urlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private SoftwareInfoModule_ProvidesSoftwareAvailabilityRetrofitFactory(
      SoftwareInfoModule module,
      Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesSoftwareAvailabilityRetrofit(
        module, urlProvider.get(), builderProvider.get());
  }

  public static SoftwareInfoModule_ProvidesSoftwareAvailabilityRetrofitFactory create(
      SoftwareInfoModule module,
      Provider<String> urlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new SoftwareInfoModule_ProvidesSoftwareAvailabilityRetrofitFactory(
        module, urlProvider, builderProvider);
  }

  /**
   * Proxies {@link SoftwareInfoModule#providesSoftwareAvailabilityRetrofit(String,
   * Retrofit.Builder)}.
   */
  public static Retrofit providesSoftwareAvailabilityRetrofit(
      SoftwareInfoModule instance, String baseUrl, Retrofit.Builder mRetrofitBuilder) {
    // Retrofit's baseUrl throws IllegalArgumentException for a malformed url or for one whose path
    // does not end in a slash. Beyond that, this check only guards against a null return.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSoftwareAvailabilityRetrofit(baseUrl, mRetrofitBuilder));
  }
}
