/*
 * Adapts BatteryModule's providesBatteryApi to Dagger's Factory interface so a BatteryApi can be
 * obtained on demand. The factory holds the module and two providers. get() pulls a Context and a
 * Retrofit.Builder from them and hands both to the static providesBatteryApi, which calls the
 * module and throws if it returns null.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import com.velnenor.support.server.communication.api.BatteryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatteryModule_ProvidesBatteryApiFactory implements Factory<BatteryApi> {
  private final BatteryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private BatteryModule_ProvidesBatteryApiFactory(BatteryModule module,
      Provider<Context> contextProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public BatteryApi get() {
    // The factory stores no result, so each get() asks both providers again and calls the module
    // again.
    return providesBatteryApi(module, contextProvider.get(), builderProvider.get());
  }

  public static BatteryModule_ProvidesBatteryApiFactory create(BatteryModule module,
      Provider<Context> contextProvider, Provider<Retrofit.Builder> builderProvider) {
    return new BatteryModule_ProvidesBatteryApiFactory(module, contextProvider, builderProvider);
  }

  public static BatteryApi providesBatteryApi(BatteryModule instance, Context context,
      Retrofit.Builder builder) {
    // Other code can call this static form directly with its own arguments and still get the same
    // null check.
    return Preconditions.checkNotNullFromProvides(instance.providesBatteryApi(context, builder));
  }
}
