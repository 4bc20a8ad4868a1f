/*
 * Adapts OriginalBatteryCapacityModule's provideOrginalBatteryCapacityApi to Dagger's Factory
 * interface so a BatteryOriginalCapacityApi can be supplied on demand. The factory keeps the
 * module along with a Context provider and a Retrofit.Builder provider. get() pulls one value from
 * each and passes them to the static method, which calls the module and throws if it returns null.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import com.velnenor.support.server.communication.api.BatteryOriginalCapacityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OriginalBatteryCapacityModule_ProvideOrginalBatteryCapacityApiFactory implements Factory<BatteryOriginalCapacityApi> {
  private final OriginalBatteryCapacityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private OriginalBatteryCapacityModule_ProvideOrginalBatteryCapacityApiFactory(
      OriginalBatteryCapacityModule module, Provider<Context> contextProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public BatteryOriginalCapacityApi get() {
    // No result is stored, so each get() asks both providers again and calls the module again.
    return provideOrginalBatteryCapacityApi(module, contextProvider.get(), builderProvider.get());
  }

  public static OriginalBatteryCapacityModule_ProvideOrginalBatteryCapacityApiFactory create(
      OriginalBatteryCapacityModule module, Provider<Context> contextProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new OriginalBatteryCapacityModule_ProvideOrginalBatteryCapacityApiFactory(module, contextProvider, builderProvider);
  }

  public static BatteryOriginalCapacityApi provideOrginalBatteryCapacityApi(
      OriginalBatteryCapacityModule instance, Context context, Retrofit.Builder builder) {
    // Callers that already hold a module, a Context and a builder can use this static form
    // directly, and the null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideOrginalBatteryCapacityApi(context, builder));
  }
}
