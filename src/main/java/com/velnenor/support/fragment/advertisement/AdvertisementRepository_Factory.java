/*
 * Builds an AdvertisementRepository on each get call. It runs the no-argument constructor, then
 * sets mAdvertisementApi using the static setter from AdvertisementRepository_MembersInjector.
 */
package com.velnenor.support.fragment.advertisement;

import com.velnenor.support.server.communication.api.AdvertisementApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertisementRepository_Factory implements Factory<AdvertisementRepository> {
  private final Provider<AdvertisementApi> mAdvertisementApiProvider;

  private AdvertisementRepository_Factory(Provider<AdvertisementApi> mAdvertisementApiProvider) {
    this.mAdvertisementApiProvider = mAdvertisementApiProvider;
  }

  @Override
  public AdvertisementRepository get() {
    // The object is built before its field is set, so mAdvertisementApi is unset while the
    // constructor runs. A new repository is made on every call.
    AdvertisementRepository instance = newInstance();
    AdvertisementRepository_MembersInjector.injectMAdvertisementApi(instance, mAdvertisementApiProvider.get());
    return instance;
  }

  public static AdvertisementRepository_Factory create(Provider<AdvertisementApi> mAdvertisementApiProvider) {
    return new AdvertisementRepository_Factory(mAdvertisementApiProvider);
  }

  public static AdvertisementRepository newInstance() {
    return new AdvertisementRepository();
  }
}
