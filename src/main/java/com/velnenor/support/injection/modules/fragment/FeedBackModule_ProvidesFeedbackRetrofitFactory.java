/*
 * Supplies the feedback Retrofit by resolving a server URL and a Retrofit.Builder from their
 * providers and passing both to FeedBackModule.providesFeedbackRetrofit, which sets the URL as
 * base and builds. Nothing is kept between calls: each get() resolves both providers and builds
 * again, while the static method builds from values already in hand.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class FeedBackModule_ProvidesFeedbackRetrofitFactory implements Factory<Retrofit> {
  private final FeedBackModule module;
  /**
   * Source of the base URL; Retrofit's baseUrl rejects a string it cannot parse as an HTTP URL.
   */
  private final Provider<String> feedbackServerProvider;
  private final Provider<Retrofit.Builder> builderProvider;

  private FeedBackModule_ProvidesFeedbackRetrofitFactory(FeedBackModule module,
      Provider<String> feedbackServerProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.feedbackServerProvider = feedbackServerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesFeedbackRetrofit(module, feedbackServerProvider.get(), builderProvider.get());
  }

  public static FeedBackModule_ProvidesFeedbackRetrofitFactory create(FeedBackModule module,
      Provider<String> feedbackServerProvider, Provider<Retrofit.Builder> builderProvider) {
    return new FeedBackModule_ProvidesFeedbackRetrofitFactory(module, feedbackServerProvider, builderProvider);
  }

  public static Retrofit providesFeedbackRetrofit(FeedBackModule instance,
      String feedbackServer, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackRetrofit(feedbackServer, builder));
  }
}
