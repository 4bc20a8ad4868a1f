/*
 * Sets a PrivacyJob's PrivacyApi field from one provider: create wraps the provider, and
 * injectMembers passes its current value to injectMApi, which assigns mApi directly.
 */
package com.velnenor.support.service;

import com.velnenor.support.server.communication.api.PrivacyApi;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PrivacyJob_MembersInjector implements MembersInjector<PrivacyJob> {
  private final Provider<PrivacyApi> mApiProvider;

  private PrivacyJob_MembersInjector(Provider<PrivacyApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public void injectMembers(PrivacyJob instance) {
    // Calling this again overwrites mApi with a new value from the provider.
    injectMApi(instance, mApiProvider.get());
  }

  public static MembersInjector<PrivacyJob> create(Provider<PrivacyApi> mApiProvider) {
    return new PrivacyJob_MembersInjector(mApiProvider);
  }

  public static void injectMApi(PrivacyJob instance, PrivacyApi mApi) {
    instance.mApi = mApi;
  }
}
