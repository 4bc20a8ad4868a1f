/*
 * Builds a RestrictedMccRepository in two steps: newInstance calls the no-argument constructor,
 * then get sets its restrictedMccApi through RestrictedMccRepository_MembersInjector.
 */
package com.velnenor.support.service.restrictedmcc;

import com.velnenor.support.server.communication.api.RestrictedMccApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestrictedMccRepository_Factory implements Factory<RestrictedMccRepository> {
  private final Provider<RestrictedMccApi> restrictedMccApiProvider;

  private RestrictedMccRepository_Factory(Provider<RestrictedMccApi> restrictedMccApiProvider) {
    this.restrictedMccApiProvider = restrictedMccApiProvider;
  }

  @Override
  public RestrictedMccRepository get() {
    // An instance from newInstance alone has no injected api, because only get performs both
    // steps, and each get returns a new repository.
    RestrictedMccRepository instance = newInstance();
    RestrictedMccRepository_MembersInjector.injectRestrictedMccApi(instance, restrictedMccApiProvider.get());
    return instance;
  }

  public static RestrictedMccRepository_Factory create(
      Provider<RestrictedMccApi> restrictedMccApiProvider) {
    return new RestrictedMccRepository_Factory(restrictedMccApiProvider);
  }

  public static RestrictedMccRepository newInstance() {
    return new RestrictedMccRepository();
  }
}
