/*
 * Supplies the advertisement Retrofit by combining a URL and a Retrofit.Builder, each pulled from
 * its own provider, through AdvertisementModule.providesAdvertisementRetrofit. Both providers are
 * resolved again on each get(), and this class keeps no built Retrofit between calls.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class AdvertisementModule_ProvidesAdvertisementRetrofitFactory implements Factory<Retrofit> {
  private final AdvertisementModule module;
  private final Provider<String> adURLProvider;
  private final Provider<Retrofit.Builder> builderProvider;

  private AdvertisementModule_ProvidesAdvertisementRetrofitFactory(AdvertisementModule module,
      Provider<String> adURLProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.adURLProvider = adURLProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments evaluate left to right, so the URL provider runs before the builder provider on
    // every call.
    return providesAdvertisementRetrofit(module, adURLProvider.get(), builderProvider.get());
  }

  public static AdvertisementModule_ProvidesAdvertisementRetrofitFactory create(AdvertisementModule module,
      Provider<String> adURLProvider, Provider<Retrofit.Builder> builderProvider) {
    return new AdvertisementModule_ProvidesAdvertisementRetrofitFactory(module, adURLProvider, builderProvider);
  }

  public static Retrofit providesAdvertisementRetrofit(AdvertisementModule instance, String adURL,
      Retrofit.Builder builder) {
    // A null Retrofit from the module method fails here with NullPointerException instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.providesAdvertisementRetrofit(adURL, builder));
  }
}
