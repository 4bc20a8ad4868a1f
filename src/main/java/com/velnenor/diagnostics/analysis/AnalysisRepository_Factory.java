/*
 * Dagger factory that builds an AnalysisRepository from a Context, an IddDataRepository and a
 * Clock. create stores the three providers, and each get() call reads a value from every provider
 * and passes them to newInstance. newInstance calls the constructor, so every get() returns a new
 * repository. newInstance can also be called directly when the dependencies are already at hand.
 */
package com.velnenor.diagnostics.analysis;

import android.content.Context;

import com.velnenor.diagnostics.idd.Clock;
import com.velnenor.diagnostics.idd.IddDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalysisRepository_Factory implements Factory<AnalysisRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<IddDataRepository> iddDataRepositoryProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Private, so instances come only through create.
   */
  private AnalysisRepository_Factory(
      Provider<Context> contextProvider,
      Provider<IddDataRepository> iddDataRepositoryProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.iddDataRepositoryProvider = iddDataRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AnalysisRepository get() {
    // Each provider is asked anew on every call, so what the repository receives depends on how
    // that provider is scoped.
    return newInstance(
        contextProvider.get(), iddDataRepositoryProvider.get(), clockProvider.get());
  }

  public static AnalysisRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<IddDataRepository> iddDataRepositoryProvider,
      Provider<Clock> clockProvider) {
    return new AnalysisRepository_Factory(
        contextProvider, iddDataRepositoryProvider, clockProvider);
  }

  public static AnalysisRepository newInstance(
      Context context, IddDataRepository iddDataRepository, Clock clock) {
    return new AnalysisRepository(context, iddDataRepository, clock);
  }
}
