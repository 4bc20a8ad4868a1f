/*
 * Builds OriginalBatteryCapacityRepository objects. get draws the capacity API from the stored
 * provider and passes it to newInstance, which calls the repository's constructor; create is the
 * only way to get the factory because its constructor is private.
 */
package com.velnenor.support.service;

import com.velnenor.support.server.communication.api.BatteryOriginalCapacityApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OriginalBatteryCapacityRepository_Factory implements Factory<OriginalBatteryCapacityRepository> {
  private final Provider<BatteryOriginalCapacityApi> orginalCapacityApiProvider;

  private OriginalBatteryCapacityRepository_Factory(
      Provider<BatteryOriginalCapacityApi> orginalCapacityApiProvider) {
    this.orginalCapacityApiProvider = orginalCapacityApiProvider;
  }

  @Override
  public OriginalBatteryCapacityRepository get() {
    // A fresh repository is built on every get call, using whatever API the provider returns at
    // that moment.
    return newInstance(orginalCapacityApiProvider.get());
  }

  public static OriginalBatteryCapacityRepository_Factory create(
      Provider<BatteryOriginalCapacityApi> orginalCapacityApiProvider) {
    return new OriginalBatteryCapacityRepository_Factory(orginalCapacityApiProvider);
  }

  public static OriginalBatteryCapacityRepository newInstance(
      BatteryOriginalCapacityApi orginalCapacityApi) {
    return new OriginalBatteryCapacityRepository(orginalCapacityApi);
  }
}
