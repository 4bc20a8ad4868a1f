/*
 * Sets the mAdvertisementApi field of an existing AdvertisementRepository from a provider.
 * injectMembers resolves the provider once and passes the result to the static setter.
 * AdvertisementRepository_Factory also calls that setter directly after it constructs a
 * repository.
 */
package com.velnenor.support.fragment.advertisement;

import com.velnenor.support.server.communication.api.AdvertisementApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AdvertisementRepository_MembersInjector implements MembersInjector<AdvertisementRepository> {
  private final Provider<AdvertisementApi> mAdvertisementApiProvider;

  private AdvertisementRepository_MembersInjector(
      Provider<AdvertisementApi> mAdvertisementApiProvider) {
    this.mAdvertisementApiProvider = mAdvertisementApiProvider;
  }

  @Override
  public void injectMembers(AdvertisementRepository instance) {
    injectMAdvertisementApi(instance, mAdvertisementApiProvider.get());
  }

  public static MembersInjector<AdvertisementRepository> create(Provider<AdvertisementApi> mAdvertisementApiProvider) {  
    return new AdvertisementRepository_MembersInjector(mAdvertisementApiProvider);
  }

  /**
   * Writes the field directly with no check, so a null argument leaves mAdvertisementApi null. A
   * later call replaces any earlier value.
   */
  public static void injectMAdvertisementApi(AdvertisementRepository instance, AdvertisementApi mAdvertisementApi) {
    instance.mAdvertisementApi = mAdvertisementApi;
  }
}
