/*
 * Supplies RestrictedMccApi instances by passing a Context and a Retrofit.Builder, each resolved
 * from a Dagger provider, straight to the module's providesRestrictedMccApi method. Unlike the
 * report factories, it takes no URL or Retrofit provider; the module receives the context and the
 * builder itself.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;

import com.velnenor.support.server.communication.api.RestrictedMccApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class RestrictedMccModule_ProvidesRestrictedMccApiFactory implements Factory<RestrictedMccApi> {
  private final RestrictedMccModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private RestrictedMccModule_ProvidesRestrictedMccApiFactory(RestrictedMccModule module,
      Provider<Context> contextProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public RestrictedMccApi get() {
    // The Context is resolved before the builder, and both are fetched anew on every call.
    return providesRestrictedMccApi(module, contextProvider.get(), builderProvider.get());
  }

  public static RestrictedMccModule_ProvidesRestrictedMccApiFactory create(
      RestrictedMccModule module, Provider<Context> contextProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new RestrictedMccModule_ProvidesRestrictedMccApiFactory(module, contextProvider, builderProvider);
  }

  public static RestrictedMccApi providesRestrictedMccApi(RestrictedMccModule instance,
      Context context, Retrofit.Builder builder) {
    // A null result from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRestrictedMccApi(context, builder));
  }
}
