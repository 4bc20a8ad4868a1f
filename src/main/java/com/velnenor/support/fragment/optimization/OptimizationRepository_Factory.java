/*
 * Builds OptimizationRepository objects by passing a Context and an AppConfigRepository to the
 * constructor. Unlike NotificationListRepository_Factory, there is no field injection step, so
 * newInstance and get() return repositories set up the same way. create only stores the providers,
 * and each get() resolves them and constructs a new repository.
 */
package com.velnenor.support.fragment.optimization;

import android.content.Context;

import com.velnenor.support.util.appconfig.AppConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OptimizationRepository_Factory implements Factory<OptimizationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private OptimizationRepository_Factory(Provider<Context> contextProvider, Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public OptimizationRepository get() {
    // The context is resolved before the config repository, in constructor argument order.
    return newInstance(contextProvider.get(), appConfigRepositoryProvider.get());
  }

  public static OptimizationRepository_Factory create(Provider<Context> contextProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new OptimizationRepository_Factory(contextProvider, appConfigRepositoryProvider);
  }

  public static OptimizationRepository newInstance(Context context,
      AppConfigRepository appConfigRepository) {
    return new OptimizationRepository(context, appConfigRepository);
  }
}
