/*
 * Supplies the notification list Retrofit by resolving a URL string and a Retrofit.Builder from
 * their providers and passing both to NotificationListModule.providesNotificationListRetrofit. The
 * class keeps only the module and the two providers, so every get() resolves them again and builds
 * anew, while the static method builds from values the caller already holds.
 */
package com.velnenor.support.injection.modules.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NotificationListModule_ProvidesNotificationListRetrofitFactory implements Factory<Retrofit> {
  private final NotificationListModule module;
  private final Provider<String> uRLProvider;
  private final Provider<Retrofit.Builder> builderProvider;

  private NotificationListModule_ProvidesNotificationListRetrofitFactory(NotificationListModule module,
      Provider<String> uRLProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.uRLProvider = uRLProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The URL provider runs before the builder provider, by Java's left-to-right argument
    // evaluation.
    return providesNotificationListRetrofit(module, uRLProvider.get(), builderProvider.get());
  }

  public static NotificationListModule_ProvidesNotificationListRetrofitFactory create(NotificationListModule module,
      Provider<String> uRLProvider, Provider<Retrofit.Builder> builderProvider) {
    return new NotificationListModule_ProvidesNotificationListRetrofitFactory(module, uRLProvider, builderProvider);
  }

  public static Retrofit providesNotificationListRetrofit(NotificationListModule instance,
      String uRL, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationListRetrofit(uRL, builder));
  }
}
