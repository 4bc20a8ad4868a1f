/*
 * Supplies FeedBackApi by resolving a Retrofit from its provider and passing it to
 * FeedBackModule.providesFeedbackApi, which calls retrofit.create on it. get() repeats both steps
 * on each call and stores nothing, while the static method skips the provider for callers holding
 * a Retrofit.
 */
package com.velnenor.support.injection.modules.fragment;

import com.velnenor.support.server.communication.api.FeedBackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class FeedBackModule_ProvidesFeedbackApiFactory implements Factory<FeedBackApi> {
  private final FeedBackModule module;
  private final Provider<Retrofit> retrofitProvider;

  private FeedBackModule_ProvidesFeedbackApiFactory(FeedBackModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedBackApi get() {
    return providesFeedbackApi(module, retrofitProvider.get());
  }

  public static FeedBackModule_ProvidesFeedbackApiFactory create(FeedBackModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FeedBackModule_ProvidesFeedbackApiFactory(module, retrofitProvider);
  }

  public static FeedBackApi providesFeedbackApi(FeedBackModule instance, Retrofit retrofit) {
    // A null API from the module method ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackApi(retrofit));
  }
}
