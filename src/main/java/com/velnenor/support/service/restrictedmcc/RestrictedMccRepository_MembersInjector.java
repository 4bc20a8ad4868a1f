/*
 * Sets the restrictedMccApi field of an existing RestrictedMccRepository from a provider. The
 * static injectRestrictedMccApi is shared with RestrictedMccRepository_Factory, which calls it
 * right after it constructs the repository.
 */
package com.velnenor.support.service.restrictedmcc;

import com.velnenor.support.server.communication.api.RestrictedMccApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RestrictedMccRepository_MembersInjector implements MembersInjector<RestrictedMccRepository> {
  private final Provider<RestrictedMccApi> restrictedMccApiProvider;

  private RestrictedMccRepository_MembersInjector(
      Provider<RestrictedMccApi> restrictedMccApiProvider) {
    this.restrictedMccApiProvider = restrictedMccApiProvider;
  }

  @Override
  public void injectMembers(RestrictedMccRepository instance) {
    // The provider is read on each injectMembers call, so a repository injected twice ends up with
    // whatever the provider returned the second time.
    injectRestrictedMccApi(instance, restrictedMccApiProvider.get());
  }

  public static MembersInjector<RestrictedMccRepository> create(
      Provider<RestrictedMccApi> restrictedMccApiProvider) {
    return new RestrictedMccRepository_MembersInjector(restrictedMccApiProvider);
  }

  public static void injectRestrictedMccApi(RestrictedMccRepository instance,
      RestrictedMccApi restrictedMccApi) {
    instance.restrictedMccApi = restrictedMccApi;
  }
}
