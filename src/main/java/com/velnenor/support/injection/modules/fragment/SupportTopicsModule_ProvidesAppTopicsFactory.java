/*
 * Exposes the SupportTopicsApi that SupportTopicsModule.providesAppTopics creates by calling
 * retrofit.create on the SupportTopic Retrofit. get() pulls the Retrofit from its provider and
 * calls the module each time. This class itself keeps no instance.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.SupportTopicsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SupportTopicsModule_ProvidesAppTopicsFactory implements Factory<SupportTopicsApi> {
  private final SupportTopicsModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SupportTopicsModule_ProvidesAppTopicsFactory(
      SupportTopicsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportTopicsApi get() {
    return providesAppTopics(module, retrofitProvider.get());
  }

  public static SupportTopicsModule_ProvidesAppTopicsFactory create(
      SupportTopicsModule module, Provider<Retrofit> retrofitProvider) {
    return new SupportTopicsModule_ProvidesAppTopicsFactory(module, retrofitProvider);
  }

  /** Proxies {@link SupportTopicsModule#providesAppTopics(Retrofit)}. */
  public static SupportTopicsApi providesAppTopics(
      SupportTopicsModule instance, Retrofit retrofit) {
    // A null SupportTopicsApi is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAppTopics(retrofit));
  }
}
